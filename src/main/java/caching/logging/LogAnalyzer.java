/*
 * Computes counts, uniqueness and average durations by walking an InvocationLogger's live
 * iterator, so entries count as the same whenever their invocation strings match.
 */
package caching.logging;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogAnalyzer {

	private final InvocationLogger logger;

	public LogAnalyzer(InvocationLogger logger) {
		this.logger = logger;
	}

	public int reportNumberOfEntries() {
		return logger.numberOfEntries();
	}

	public int reportNumberOfUniqueEntries() {
		return reportUniqueInvocationEntries().size();
	}

	public int reportNumberOfOccurencesForEntry(InvocationLogEntry entry) {
		// An absent entry short-circuits to 0 without scanning.
		if (logger.contains(entry))
			return countEntries(entry);
		return 0;
	}

	private int countEntries(InvocationLogEntry entry) {
		Iterator<InvocationLogEntry> iterator = logger.getIterator();
		int count = 0;
		while (iterator.hasNext()) {
			InvocationLogEntry logEntry = iterator.next();
			if (entry.equals(logEntry))
				count++;
		}
		return count;
	}

	public double reportAverageExceutionTimeByMethodName(
			String fullyQualifiedMethodName) {
		Iterator<InvocationLogEntry> iterator = logger.getIterator();
		long totalExecutionTime = 0;
		int count = 0;
		while (iterator.hasNext()) {
			InvocationLogEntry logEntry = iterator.next();
			if (fullyQualifiedMethodName.equals(logEntry
					.getFullyQualifiedMethodName())) {
				totalExecutionTime += logEntry.getExecutionTimeInMilliseconds();
				count++;
			}
		}

		// For durations 1, 2 and 5 this gives 8 / 3 ≈ 2.67; with no matching entry it is 0.0 /
		// 0.0, which is NaN. Entries built from a bare invocation string have a null name and
		// never match.
		return (totalExecutionTime * 1.0) / (count * 1.0);
	}

	public Set<InvocationLogEntry> reportUniqueInvocationEntries() {
		Iterator<InvocationLogEntry> iterator = logger.getIterator();
		HashSet<InvocationLogEntry> uniqueEntries = new HashSet<InvocationLogEntry>();
		while (iterator.hasNext()) {
			InvocationLogEntry entry = iterator.next();
			// HashSet keeps the first entry seen for each invocation string and ignores later
			// equal ones.
			uniqueEntries.add(entry);
		}
		return uniqueEntries;
	}
}
