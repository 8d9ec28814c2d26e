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
    
    // The singleton is shared, so this entry stays cached for other tests in the same JVM.
    cache.put(invocation, result);
    Assert.assertEquals("Should get the same result",result,cache.get(invocation));
  }

}
