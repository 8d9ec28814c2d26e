/*
 * Checks that the invocation handler logs real calls, fills the invocation cache, and rethrows the
 * wrapped object's own exception rather than the reflection wrapper.
 */
package caching.logging;

import caching.cache.Invocation;
import caching.cache.InvocationCache;
import caching.dao.Customer;
import caching.dao.CustomerDao;
import caching.dao.CustomerDaoRandomImpl;
import caching.dao.DaoFactory;

import java.lang.reflect.Method;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestDaoInvocationHandler {

	@Test
	public void canLogMethodCallOnUnderlyingObject() {
		InvocationLogger logger = InvocationLogger.getInstance();
		CustomerDao dao = DaoFactory.getInstance(logger).getCustomerDao();
		Customer object = dao.findCustomerById("objectId");
		// Only the invocation string decides equality, so the 0 duration need not match the
		// measured one.
		InvocationLogEntry entry = InvocationLogEntry.createEntry("caching.dao.CustomerDaoRandomImpl.findCustomerById: [objectId] -> " + object, 0);
		assertTrue("Logger missing log statement", logger.contains(entry));
	}
	
	@Test
	public void canCacheAllDaoInvocations() throws Exception {
		CustomerDao dao = DaoFactory.getInstance().getCustomerDao();
		Customer object = dao.findCustomerById("cachedObjectId");
		InvocationCache cache = InvocationCache.getInstance();
		// The key is rebuilt from the interface method and the same argument, and it must equal
		// the key the handler stored for the lookup to hit.
		Method method = CustomerDao.class.getDeclaredMethod("findCustomerById", new Class[] {String.class});
		Object objectFromCache = cache.get(new Invocation(method, new Object[] {"cachedObjectId"}));
		assertEquals("Original object should be equal to object from Cache", object, objectFromCache);
	}

	@Test(expected = IllegalStateException.class)
	public void passesOnTheExceptionOfTheUnderlyingObject() throws Throwable {
		// The anonymous subclass throws so the test can see which exception type reaches the
		// caller.
		CustomerDao failingDao = new CustomerDaoRandomImpl() {
			@Override
			public Customer findCustomerById(String customerId) {
				throw new IllegalStateException(customerId);
			}
		};
		Method method = CustomerDao.class.getDeclaredMethod("findCustomerById", new Class[] {String.class});
		// invoke never uses its proxy argument, so null is enough to drive the handler directly.
		new DaoInvocationHandler<CustomerDao>(failingDao, InvocationLogger.getInstance()).invoke(null, method, new Object[] {"failingId"});
	}
}
