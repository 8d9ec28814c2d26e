/*
 * Checks that Customer equality and hash codes follow the id, including a null id on the receiving
 * side of equals and in hashCode.
 */
package caching.dao;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestCustomer {

  private Customer customerA;
  private Customer customerAa;
  private Customer customerB;
  private Customer customerC;
  
  @Before
  public void setUp() {
    customerA = new Customer("a");
    customerAa = new Customer("a");
    customerB = new Customer("b");
    customerC = new Customer(null);
  }
  
  @Test
  public void knowsIfACustomerIsEqualToAnotherCustomer() {
    Assert.assertTrue(customerA.equals(customerA));
    Assert.assertTrue(customerA.equals(customerAa));
    Assert.assertTrue(customerAa.equals(customerA));
    Assert.assertFalse(customerA.equals(customerB));
    Assert.assertFalse(customerB.equals(customerA));
    Assert.assertFalse(customerA.equals(null));
    Assert.assertFalse(customerA.equals(""));
    // customerC has a null id, so equals must cope with a null id on the receiver without
    // throwing.
    Assert.assertFalse(customerC.equals(customerA));
  }
  
  @Test
  public void knowsAProperHashCode() {
    Assert.assertNotNull(Integer.valueOf(customerA.hashCode()));
    Assert.assertEquals(customerA.hashCode(),customerAa.hashCode());
    // These inequality checks hold only for these particular ids; distinct ids are not in general
    // guaranteed distinct hash codes.
    Assert.assertNotEquals(customerA.hashCode(),customerB.hashCode());
    // hashCode is called on a Customer with a null id, so it must not throw.
    Assert.assertNotEquals(customerC.hashCode(),customerA.hashCode());
  }
  
  
  
}
