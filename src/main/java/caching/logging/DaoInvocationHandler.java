/*
 * Wraps a DAO object behind reflective dispatch, so each call is first looked up in the
 * InvocationCache by method and arguments. Only on a miss does the call run on the wrapped object,
 * and it is then timed, logged and stored. Cache hits return without touching the DAO or the
 * logger, so the log records only real invocations.
 */
package caching.logging;

import caching.cache.Invocation;
import caching.cache.InvocationCache;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DaoInvocationHandler<T> implements InvocationHandler {
	private final InvocationCache cache = InvocationCache.getInstance();
	private final InvocationLogger logger;
	private final T underlying;
	
	public DaoInvocationHandler(T object, InvocationLogger logger) {
		underlying = object;
		this.logger = logger;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Invocation invocation = new Invocation(method, args);
		Object ret = cache.get(invocation);
		// A null from the cache is treated as a miss.
		if (ret == null) {
			ret = invokeAndLogInvocation(method, args);
			cache.put(invocation, ret);
			return ret;
		} 
		return ret;
	}

	private Object invokeAndLogInvocation(Method method, Object[] args) throws Throwable {
		long before = System.currentTimeMillis();
		Object ret;
		try {
			ret = method.invoke(underlying, args);
		} catch (InvocationTargetException e) {
			// Hand the caller the DAO's own exception, not the reflection wrapper.
			throw e.getCause();
		}
		// The duration covers only the reflective call; if that call throws, nothing is logged or
		// cached.
		long after = System.currentTimeMillis();
		String fullyQualifiedMethodName = underlying.getClass().getName() + "." +method.getName();
		logger.log(InvocationLogEntry.createEntry(fullyQualifiedMethodName, args, ret, after-before));
		return ret;
	}
}
