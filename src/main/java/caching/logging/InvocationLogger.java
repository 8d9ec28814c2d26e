/*
 * Keeps every logged entry in insertion order and pushes each new one to registered observers.
 * getInstance builds a fresh logger on every call, so loggers share nothing.
 */
package caching.logging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;

public class InvocationLogger extends Observable {
	private ArrayList<InvocationLogEntry> entries = new ArrayList<InvocationLogEntry>();
	
	public static InvocationLogger getInstance() {
		return new InvocationLogger();
	}

	private InvocationLogger() {
	}

	public void log(InvocationLogEntry entry) {
		entries.add(entry);
		// Observable only notifies after setChanged, so this call must come before
		// notifyObservers.
		setChanged();
		notifyObservers(entry);
		clearChanged();
	}

	public boolean contains(InvocationLogEntry entry) {
		return entries.contains(entry);
	}

	public int numberOfEntries() {
		return entries.size();
	}

	public Iterator<InvocationLogEntry> getIterator() {
		return entries.iterator();
	}
}
