/*
 * Hands out CustomerDao objects as JDK dynamic proxies whose DaoInvocationHandler receives each
 * call together with the logger held in a static field; the class initialiser registers a
 * DuplicateInvocationReporter on the default logger.
 */
package caching.dao;

import caching.logging.DaoInvocationHandler;
import caching.logging.DuplicateInvocationReporter;
import caching.logging.InvocationLogger;

import java.lang.reflect.Proxy;

public class DaoFactory {

  private static InvocationLogger logger = InvocationLogger.getInstance();
  static {
    logger.addObserver(new DuplicateInvocationReporter(1));
  }
  
  public static DaoFactory getInstance() {
    return new DaoFactory();
  }

  public CustomerDao getCustomerDao() {
    return getCustomerDaoProxy(new CustomerDaoRandomImpl());
  }

  private CustomerDao getCustomerDaoProxy(CustomerDao dao) {
    return (CustomerDao) Proxy.newProxyInstance(dao.getClass().getClassLoader(),
        new Class[] { CustomerDao.class }, new DaoInvocationHandler<CustomerDao>(dao, logger));
  }
  
  public static DaoFactory getInstance (InvocationLogger logger) {
    // The field is static, so every later getCustomerDao call on any factory uses the injected
    // logger, not only calls on the returned factory.
    DaoFactory.logger = logger;
    return new DaoFactory();
  }
  public InvocationLogger getLogger() {
    return logger;
  }
  
  

}
