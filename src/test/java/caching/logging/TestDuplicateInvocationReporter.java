/*
 * Logs a distinct entry between two logs of the same one, and checks that the reporter with
 * threshold 1 sets its flag only on the repeat, whose count of 2 exceeds 1.
 */
package caching.logging;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestDuplicateInvocationReporter {
	
	@Test
	public void reportsDuplicateInvocationsWhenThresholdExceeded() {
		InvocationLogger logger = InvocationLogger.getInstance();
		DuplicateInvocationReporter observer = new DuplicateInvocationReporter(1);
		logger.addObserver(observer);
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("someinvocation", 1L);
		InvocationLogEntry entry2 = InvocationLogEntry.createEntry("anotherentry", 1L);
		logger.log(entry1);
		logger.log(entry2);
		assertFalse("Shouldnt be any dupilicated entries yet", observer.hasDuplicatedEntries());
		logger.log(entry1);
		assertTrue("Should have dupilicated entries now", observer.hasDuplicatedEntries());
	}
}
