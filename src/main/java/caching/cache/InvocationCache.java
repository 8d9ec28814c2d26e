package caching.cache;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

/**
 * InvocationCache is a singleton class that holds references to the actual
 * cache. It handles putting and fetching <Method,Object[], Object<return>>
 * tuples in the cache.
 * 
 * @example
 * 
 *          <pre>
 *          InvocationCache cache = InvocationCache.getInstance();
 *          Invocation invocation = new Invocation(null, new Object[0]);
 *          cache.put(invocation, "return");
 *          Result = cache.get(invocation);
 *          </pre>
 */
public class InvocationCache {
  private static final MemoryStoreEvictionPolicy EVICTION_POLICY = MemoryStoreEvictionPolicy.LRU;
  private static final int CACHE_SIZE = 50;

  private static final InvocationCache instance = new InvocationCache();

  private Cache invocationCache;

  public static InvocationCache getInstance() {
    return instance;
  }

  private InvocationCache() {
    CacheManager singletonManager = CacheManager.create();

    // Holds at most 50 entries, kept only in memory; once full, each new put evicts the least
    // recently used entry.
    invocationCache = new Cache(new CacheConfiguration("invocationCache",
        CACHE_SIZE).overflowToDisk(false).memoryStoreEvictionPolicy(
        EVICTION_POLICY));

    // The cache is registered in the shared CacheManager under the name "invocationCache"; Ehcache
    // rejects a second cache with the same name.
    singletonManager.addCache(invocationCache);
  }

  public void put(Invocation invocation, Object result) {
    invocationCache.put(new Element(invocation, result));
  }

  public Object get(Invocation invocation) {
    Element element = invocationCache.get(invocation);
    // A cached null result and a missing entry both come back as null.
    return element != null ? element.getValue() : null;
  }
  
}
