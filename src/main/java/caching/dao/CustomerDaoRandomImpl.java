/*
 * Implements CustomerDao with no backing store: a single lookup builds a new Customer from the
 * given id, the list lookup returns an empty list, and storing does nothing.
 */
package caching.dao;

import java.util.ArrayList;
import java.util.List;

public class CustomerDaoRandomImpl implements CustomerDao {

  @Override
  public Customer findCustomerById(String customerId) {
    return new Customer(customerId);
  }

  @Override
  public List<Customer> findCustomersByIds(String[] customerIds) {
    return new ArrayList<Customer>();
  }

  @Override
  public void storeCustomer(Customer customer) {

  }

}
