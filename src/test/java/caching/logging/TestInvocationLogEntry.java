/*
 * Pins down InvocationLogEntry's value semantics: the stored duration, equality by invocation
 * string alone, and the handling of null and foreign objects.
 */
package caching.logging;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestInvocationLogEntry {

	@Test
	public void canCreateInvocationLogEntry() {
		// The protected factory is reachable because the test shares the package.
		InvocationLogEntry entry = InvocationLogEntry.createEntry("invocation string", 1000);
		assertNotNull("createEntry returned null!", entry);
		assertEquals("execution time should be 1000", 1000, entry.getExecutionTimeInMilliseconds());
	}
	
	@Test
	public void knowsIfTwoInstancesAreEqual() {
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("invocation string", 1000);
		InvocationLogEntry entry2 = InvocationLogEntry.createEntry("invocation string", 1000);
		// The durations also match here, but equality would hold even if they differed.
		assertEquals("Entry 1 and entry 2 should be equal", true, entry1.equals(entry2));
		assertEquals("Entry 1 and entry 1 should be equal", true, entry1.equals(entry1));
	}
	
	@Test
	public void knowsIfTwoInstancesAreNotEqual() {
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("invocation string", 1000);
		InvocationLogEntry entry2 = InvocationLogEntry.createEntry("another string", 1000);
		assertEquals("Entry 1 and entry 2 should not be equal", false, entry1.equals(entry2));
	}
	
	@Test
	public void knowsThatNullIsNeverEqualToAnotherInstance() {
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("invocation string", 1000);
		// equals returns false for null before any cast.
		assertEquals("Entry 1 and null not be equal", false, entry1.equals(null));
	}

	@Test
	public void knowsThatAnInstanceIsNotEqualToADifferentObject() {
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("invocation string", 1000);
		// This fails at the getClass comparison, before any field is read.
		assertEquals("Entry 1 and a String object should not be equal", false, entry1.equals("a string object"));
	}
	
	@Test
	public void knowsThatAnInstanceIsNotEqualIfTheInvocationstringIsNull() {
		// An entry with a null invocation string equals only another entry whose string is also
		// null.
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry(null, 1000);
		InvocationLogEntry entry2 = InvocationLogEntry.createEntry("another string", 1000);
		assertEquals("Entry 1 and entry should not be equal", false, entry1.equals(entry2));
	}	

	@Test
	public void knowsAHashCodeWhenInvocationStringIsNull() {
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry(null, 1000);
		// hashCode returns an int, which autoboxes to a non-null Integer; a null string hashes to
		// 31 * 1 + 0 = 31.
		assertNotNull("Entry 1 should have a hashCode when invocationString is null", entry1.hashCode());
	}	
}
