/*
 * Checks that DaoFactory returns a DAO implemented as a java.lang.reflect.Proxy and exposes the
 * logger it uses, whether the default or an injected one.
 */
package caching.dao;

import caching.logging.InvocationLogger;

import java.lang.reflect.Proxy;

import org.junit.Assert;
import org.junit.Test;

public class TestDaoFactory {

  @Test
  public void canCreateDao() {
    DaoFactory factory = DaoFactory.getInstance();
    CustomerDao dao = factory.getCustomerDao();
    Assert.assertNotNull(dao);
  }
  
  @Test
  public void canCreateDynamicProxyDao() {
    DaoFactory factory = DaoFactory.getInstance();
    CustomerDao dao = factory.getCustomerDao();
    Assert.assertNotNull(dao);
    // The instanceof check shows that callers get the proxy, not the CustomerDaoRandomImpl it
    // wraps.
    Assert.assertTrue("dao not instanceof Proxy",dao instanceof Proxy);
  }
  
  @Test
  public void canProvideReferenceToLoggerWhenCreatedWithout() {
    DaoFactory factory = DaoFactory.getInstance();
    Assert.assertNotNull(factory.getLogger());
  }
  
  @Test 
  public void canProvideReferenceToInjectedLogger() {
    InvocationLogger logger = InvocationLogger.getInstance();
    DaoFactory factory = DaoFactory.getInstance(logger);
    Assert.assertNotNull(factory.getLogger());
    // The logger field is static, so injecting it here also changes the logger seen by later
    // getInstance() calls in the same JVM.
    Assert.assertEquals("Logger should be equal",logger,factory.getLogger());
  }
  
}
