/*
 * Checks that Invocation behaves as a value: invocations built from separate but equal argument
 * arrays are equal and share a hash code, and a null method or null arguments are accepted.
 */
package caching.cache;

import org.junit.Assert;
import org.junit.Test;

public class TestInvocation {

  @Test
  public void canCreateInvocationFromMethodAndArgs() {
    Invocation invocation = new Invocation(null, new Object[0]);
    Assert.assertNotNull(invocation);
  }

  @Test
  public void knowsIfTwoInvocationsAreEqual() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Invocation invocationB = new Invocation(null, new Object[0]);
    // The two empty arrays are distinct objects, so this passes only if equals compares argument
    // contents rather than array identity.
    Assert.assertEquals(invocationA, invocationB);
  }

  @Test
  public void knowsIfTwoInvocationsWithNullsAreEqual() {
    Invocation invocationA = new Invocation(null, null);
    Invocation invocationB = new Invocation(null, null);
    // Both the method and the argument array are null here, so equals must handle nulls on both
    // sides without throwing.
    Assert.assertEquals(invocationA, invocationB);
  }

  @Test
  public void givesSameHashCodeForTwoEqualInvocations() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Invocation invocationB = new Invocation(null, new Object[0]);
    // Equal invocations must share a hash code, since InvocationCache stores them as Element keys
    // and looks them up by equality.
    Assert.assertEquals(invocationA.hashCode(), invocationB.hashCode());
  }

  @Test
  public void knowsTheSameInvocationToBeEquals() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Assert.assertEquals(invocationA, invocationA);
  }

  @Test
  public void knowsANullInvocationIsNotEqualToAInvocation() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Assert.assertFalse(invocationA.equals(null));
  }

  @Test
  public void knowsAStringIsNotEqualToAInvocation() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Assert.assertFalse(invocationA.equals(""));
  }

  @Test
  public void knowsNotEqualsIfDifferentArgs() {
    Invocation invocationA = new Invocation(null, new Object[0]);
    Invocation invocationB = new Invocation(null, new Object[] { "" });
    // The method is null in both, so the only difference is one extra argument.
    Assert.assertFalse(invocationA.equals(invocationB));
  }
}
