package caching.cache;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

/**
 * The cache key of one call: the method and its arguments. Arguments compare by content, arrays
 * among them too. Serializable because Ehcache takes only Serializable keys; it never writes them
 * out, since the cache is kept in memory.
 */
public class Invocation implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Method method;
  private final Object[] args;

  public Invocation(Method method, Object[] args) {
    this.method = method;
    this.args = args;
  }

  @Override
  public int hashCode() {
    return 31 * Objects.hashCode(method) + Arrays.deepHashCode(args);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    Invocation other = (Invocation) obj;
    return Objects.equals(method, other.method) && Arrays.deepEquals(args, other.args);
  }
}
