package caching.cache;

import java.util.Arrays;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Ehcache;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

import org.junit.Assert;
import org.junit.Test;

public class TestJCache {

  @Test
  public void testCreateEhcacheViaManager() {
    // Create a CacheManager using defaults
    CacheManager.create();
    CacheManager manager1 = CacheManager.getInstance();
    System.out.println(Arrays.toString(manager1.getCacheNames()));
    // sampleCache2 has to be configured for the default CacheManager
    Ehcache cache = manager1.getCache("sampleCache2");
    // Make sure I get something
    Assert.assertNotNull(cache);
    cache.put(new Element("key", "value"));
    // Make sure value is there
    Assert.assertEquals("Should be value1 that we get with key",
        "value", cache.get("key").getValue());
  }

  @Test
  public void testCreateFIFOCacheProgramatically() throws InterruptedException {
    // Create a CacheManager
    CacheManager singletonManager = CacheManager.create();
    // Capacity 4 with FIFO eviction, so the fifth put removes the first element inserted.
    Cache testCache = new Cache(
        new CacheConfiguration("testCache", 4).overflowToDisk(false)
        .memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.FIFO));
    // Cache names must be unique in the shared manager; adding "testCache" again in the same JVM
    // fails.
    singletonManager.addCache(testCache);
    testCache.put(new Element("key1", "value1"));
    // The pause gives key1 an earlier insertion time than the other three keys.
    Thread.sleep(100);
    testCache.put(new Element("key2", "value2"));
    testCache.put(new Element("key3", "value3"));
    testCache.put(new Element("key4", "value4"));
    
    // now here we exceede the max number of element. FIFO will kick in and vacuum the first element

    testCache.put(new Element("key5", "value5"));
    System.out.println(testCache.getKeys());
    Assert.assertNull("Should not be value1 that we get with key1 - FIFO should have kicked it out", testCache.get("key1"));

    
  }
  
  @Test
  public void testCreateLFUCacheProgramatically() throws InterruptedException {
    // Create a CacheManager
    CacheManager singletonManager = CacheManager.create();
    
    // Capacity 3, so each of the puts for key4 and key5 forces an eviction.
    Cache lfuCache = new Cache(
        new CacheConfiguration("testLFUCache", 3).overflowToDisk(false)
        .memoryStoreEvictionPolicy(MemoryStoreEvictionPolicy.LFU));
    
    singletonManager.addCache(lfuCache);
    Cache test = singletonManager.getCache("testLFUCache");
    
    // now here we exceede the max number of element. LFU will kick in and vacuum the least frequently used element (key1), as
    // we have not touched any other (defaultively)
    test.put(new Element("key1", "value1"));
    test.put(new Element("key2", "value2"));
    test.put(new Element("key3", "value3"));
    test.put(new Element("key4", "value4"));
    test.put(new Element("key5", "value5"));
    System.out.println(test.getKeys());
    Assert.assertNull("Should not be value1 that we get with key1 - LFU should have kicked it out", test.get("key1"));
    
    // now let's check for the least frequently used one, which in this case is key5
    test.get("key4");
    test.get("key4");
    test.get("key3");
    
    test.put(new Element("key6", "value6"));
    System.out.println(test.getKeys());
    Assert.assertNull("Should not be any value with key5 - LFU should have kicked it out", test.get("key5"));
  }
}
