/*
 * Exercises the CustomerDao returned by DaoFactory, including that a repeated call with equal
 * arguments leaves only one entry in the logger.
 */
package caching.dao;

import caching.logging.InvocationLogger;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class TestCustomerDao {

  /**
   * JUnit builds a new instance for each test, so each test gets a fresh proxy, but all of them
   * share DaoFactory's static logger.
   */
  private CustomerDao dao = DaoFactory.getInstance().getCustomerDao();

  @Test
  public void canFindAListOfCustomersByStringIds() {
    List<Customer> customers = dao.findCustomersByIds(new String[] { "someid" });
    Assert.assertNotNull("List of customers null", customers);
  }

  @Test
  public void canFindACustomerByStringId() {
    Customer customer = dao.findCustomerById("someid");
    Assert.assertNotNull("Customer null", customer);
  }

  @Test
  public void canStoreACustomer() {
    Customer customer = new Customer("1");
    dao.storeCustomer(customer);
  }

  @Test
  public void answersAnIdenticalCallFromTheCache() {
    InvocationLogger logger = InvocationLogger.getInstance();
    CustomerDao cachingDao = DaoFactory.getInstance(logger).getCustomerDao();
    cachingDao.findCustomersByIds(new String[] { "listid1", "listid2" });
    // Another array with the same ids is the same call, so it does not reach the DAO again.
    cachingDao.findCustomersByIds(new String[] { "listid1", "listid2" });
    // numberOfEntries counts everything this singleton logger recorded, so the expected 1 assumes
    // it held no entries from earlier calls.
    Assert.assertEquals("Only the first call should be logged", 1, logger.numberOfEntries());
  }

}
