/*
 * Exercises InvocationLogger storage, counting, iteration order and observer notification. Each
 * test starts from a fresh logger because getInstance never reuses one.
 */
package caching.logging;

import java.util.Iterator;
import java.util.Observer;

import org.jmock.Expectations;
import org.jmock.Mockery;
import static org.junit.Assert.*;
import org.junit.Test;

public class TestInvocationLogger {
	@Test
	public void canLogAnInvocationLogEntry() {
		InvocationLogger logger = InvocationLogger.getInstance();
		InvocationLogEntry entry = InvocationLogEntry.createEntry("log entry", 1000);
		logger.log(entry);
		// contains compares by invocation string, so an equal but distinct entry would also be
		// found.
		assertTrue("Logger doesn't contain new entry: log entry", logger.contains(entry));
	}
	@Test
	public void canCreateALogger() {
		InvocationLogger logger = InvocationLogger.getInstance();
		assertNotNull("Failed to get InvocationLogger instance - got null", logger);		
	}
	@Test
	public void knowsHowManyEntriesItHas() {
		InvocationLogger logger = InvocationLogger.getInstance();
		logger.log(InvocationLogEntry.createEntry("log entry1", 1000));
		assertEquals("Logger expected to contain 1 entry", 1, logger.numberOfEntries());
		logger.log(InvocationLogEntry.createEntry("log entry2", 1000));
		assertEquals("Logger expected to contain 2 entries", 2, logger.numberOfEntries());
	}
	
	@Test
	public void canProvideIteratorForEntries() {
		InvocationLogger logger = InvocationLogger.getInstance();
		logger.log(InvocationLogEntry.createEntry("entry1", 1000));
		logger.log(InvocationLogEntry.createEntry("entry2", 1000));
		Iterator<InvocationLogEntry> iterator = logger.getIterator();
		String allEntries = "";
		while(iterator.hasNext()) {
			// The iterator follows insertion order, so the strings concatenate to "entry1entry2".
			allEntries += iterator.next().getInvocationString();
		}
		assertEquals("AllEntries expected to be \"entry1entry2\"", "entry1entry2", allEntries);
	}
	
	@Test
	public void updatesObserversWhenLoggingAnEntry() {
		Mockery context = new Mockery();
		final Observer observer = context.mock(Observer.class);
		final InvocationLogger logger = InvocationLogger.getInstance();
		// Registering before logging matters, because an observer added later receives nothing for
		// earlier entries.
		logger.addObserver(observer);
		final InvocationLogEntry entry = InvocationLogEntry.createEntry("invocationString", 0);
		context.checking(new Expectations() {{
			// oneOf requires exactly one update call, with the logger itself as the Observable and
			// the logged entry as the argument.
			oneOf(observer).update(logger, entry);
		}});
		logger.log(entry);
		// Fails if the expected update call never happened.
		context.assertIsSatisfied();
	}
}
