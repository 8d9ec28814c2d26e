/*
 * Drives LogAnalyzer over loggers filled with hand-built entries and, in the last test, with
 * entries produced by calls through a DAO obtained from DaoFactory with that logger. Most
 * hand-built entries use the string-only factory, so their equality rests on strings such as
 * "entry1". The average-time test uses the full factory so that each entry carries a method name.
 */
package caching.logging;

import caching.dao.CustomerDao;
import caching.dao.DaoFactory;

import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.*;
import org.junit.Test;

public class TestLogAnalyser {

	@Test
	public void canReportNumberOfEntries() {
		InvocationLogger logger = createInvocationLoggerWithTenTestEntries();
		LogAnalyzer analyzer = new LogAnalyzer(logger);
		assertEquals("Expected 10 entries", 10, analyzer.reportNumberOfEntries());
	}

	/**
	 * Ten distinct strings, entry1 to entry10, so the logger holds ten entries and ten unique
	 * ones.
	 */
	private InvocationLogger createInvocationLoggerWithTenTestEntries() {
		InvocationLogger logger = InvocationLogger.getInstance();
		for (int i = 1; i <= 10; i++) {
			logger.log(InvocationLogEntry.createEntry("entry" + i, 0));
		}
		return logger;
	}

	@Test
	public void canReportNumberOfUniqueEntries() {
		LogAnalyzer analyzer = createLogAnalyzerWithTwoUniqueEntries();
		assertEquals("Expected to find 2 unique entries", 2, analyzer.reportNumberOfUniqueEntries());
	}

	@Test
	public void canReportNumberOfOccurencesForAnEntry() {
		LogAnalyzer analyzer = createLogAnalyzerWithTwoUniqueEntries();
		// A fresh entry with the same string counts the logged copies, since matching is by
		// invocation string.
		assertEquals("Expected to get a count of 2 for entry1", 2, analyzer.reportNumberOfOccurencesForEntry(InvocationLogEntry.createEntry("entry1", 0)));
		assertEquals("Expected to get a count of 1 for entry2", 1, analyzer.reportNumberOfOccurencesForEntry(InvocationLogEntry.createEntry("entry2", 0)));
	}

	/**
	 * entry1 is logged twice and entry2 once, giving three entries of which two are unique.
	 */
	private LogAnalyzer createLogAnalyzerWithTwoUniqueEntries() {
		InvocationLogger logger = InvocationLogger.getInstance();
		logger.log(InvocationLogEntry.createEntry("entry1", 0));
		logger.log(InvocationLogEntry.createEntry("entry2", 0));
		logger.log(InvocationLogEntry.createEntry("entry1", 0));
		LogAnalyzer analyzer = new LogAnalyzer(logger);
		return analyzer;
	}
	
	@Test
	public void canReportNumberOfOccurencesIfNoEntryWasFound() {
		InvocationLogger logger = InvocationLogger.getInstance();
		LogAnalyzer analyzer = new LogAnalyzer(logger);
		// The empty logger makes contains false, so the count is 0 without iterating.
		assertEquals("Expected to get a count of 0 for entry1", 0, analyzer.reportNumberOfOccurencesForEntry(InvocationLogEntry.createEntry("entry1", 0)));
	}
	
	@Test
	public void canReportAverageResponseTimeForMultipleInvocationsOfOneMethod() {
		InvocationLogger logger = InvocationLogger.getInstance();
		InvocationLogEntry entry1 = InvocationLogEntry.createEntry("methodname", new Object[]{"arg1"}, "retrunval1", 1L );
		InvocationLogEntry entry2 = InvocationLogEntry.createEntry("methodname", new Object[]{"arg2"}, "retrunval2", 2L );
		InvocationLogEntry entry3 = InvocationLogEntry.createEntry("methodname", new Object[]{"arg3"}, "retrunval3", 5L );
		InvocationLogEntry entry4 = InvocationLogEntry.createEntry("methodname2", new Object[]{"arg4"}, "retrunval5", 5L );
		logger.log(entry1);
		logger.log(entry2);
		logger.log(entry3);
		logger.log(entry4);
		LogAnalyzer analyzer = new LogAnalyzer(logger);
		// (1 + 2 + 5) / 3 = 2.666…, which is within 0.01 of 2.66; the 5 ms methodname2 entry has a
		// different name and is left out.
		assertEquals("Average for methodname should be 2", 2.66, analyzer.reportAverageExceutionTimeByMethodName("methodname"), 0.01);
	}
	
	@Test
	public void canReportUniqueEntriesByOccurence() {
		InvocationLogger logger = InvocationLogger.getInstance();
		CustomerDao dao = DaoFactory.getInstance(logger).getCustomerDao();
		dao.findCustomerById("customerid1");
		dao.findCustomerById("customerid2");
		dao.findCustomerById("customerid3");
		dao.findCustomerById("customerid3");
		dao.findCustomerById("customerid4");
		dao.findCustomerById("customerid2");
		dao.findCustomerById("customerid5");
		// Eight calls cover five distinct ids. The repeats of customerid2 and customerid3 are
		// expected to add no entries, matching the handler's cache answering them without logging.
		dao.findCustomerById("customerid3");
		
		LogAnalyzer analyzer = new LogAnalyzer(logger);
		
		assertEquals(5, analyzer.reportNumberOfEntries());
		// Each id yields its own invocation string, so the unique count equals the entry count.
		assertEquals(5, analyzer.reportNumberOfUniqueEntries());
		Set<InvocationLogEntry> uniqueEntries = analyzer.reportUniqueInvocationEntries();
		assertEquals(5, uniqueEntries.size());
		Iterator<InvocationLogEntry> iterator = uniqueEntries.iterator();
		while(iterator.hasNext()) {
			InvocationLogEntry invocationLogEntry = iterator.next();
			// Each unique entry should occur once here, since only first calls reach the log; the
			// result is printed, not asserted.
			int numberOfOccurences = analyzer.reportNumberOfOccurencesForEntry(invocationLogEntry);
			System.out.println(invocationLogEntry + " occured " + numberOfOccurences);
		}
		
	}

}
