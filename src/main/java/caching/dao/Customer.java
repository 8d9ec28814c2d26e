package caching.dao;

import java.io.Serializable;
import java.util.Objects;

/**
 * A customer, known by its id. Serializable because the cache holds only Serializable values.
 */
public class Customer implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String id;

  public Customer(String id) {
    this.id = id;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    return Objects.equals(id, ((Customer) obj).id);
  }

  @Override
  public String toString() {
    return "Customer [id=" + id + "]";
  }
}
