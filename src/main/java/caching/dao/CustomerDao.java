/*
 * Data-access contract for looking up Customer objects by string id and for storing them.
 */
package caching.dao;

import java.util.List;

public interface CustomerDao {

  List<Customer> findCustomersByIds(String[] customerIds);

  Customer findCustomerById(String customerId);

  void storeCustomer(Customer customer);
}
