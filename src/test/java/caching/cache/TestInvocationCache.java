/*
 * Tests the shared InvocationCache singleton: a stored result comes back for an equal key, and the
 * 50-entry limit holds.
 */
package caching.cache;

import org.junit.Assert;
import org.junit.Test;

public class TestInvocationCache {

  @Test
  public void canCreateSingletonInvocationCache() {
    InvocationCache cache = InvocationCache.getInstance();
    Assert.assertNotNull("Cache shouldnt be null!", cache);
  }

  @Test
  public void canPutAndGetInvocationAndResultInCache() {
    InvocationCache cache = InvocationCache.getInstance();
    Invocation invocation = new Invocation(null, new Object[0]);
    Object result = "";
    
    cache.put(invocation, result);
    Assert.assertEquals("Should get the same result",result,cache.get(invocation));
  }

  @Test
  public void evictsOnceFiftyEntriesAreHeld() {
    InvocationCache cache = InvocationCache.getInstance();
    // One more entry than the cache holds, so the last put evicts one.
    for (int i = 0; i <= 50; i++) {
      // Distinct arguments for each i give 51 distinct keys; the cache is shared across tests, so
      // entries from earlier tests may also be present.
      cache.put(new Invocation(null, new Object[] { "evicted" + i }), "result" + i);
    }
    int found = 0;
    for (int i = 0; i <= 50; i++) {
      if (cache.get(new Invocation(null, new Object[] { "evicted" + i })) != null)
        found++;
    }
    // Only an upper bound is checked: found counts how many of the 51 keys are still present, for
    // example 50 if exactly one was evicted.
    Assert.assertTrue("Cache holds more than 50 entries: " + found, found <= 50);
    // This relies on the entry added last not being the one evicted.
    Assert.assertEquals("result50", cache.get(new Invocation(null, new Object[] { "evicted50" })));
  }

}
