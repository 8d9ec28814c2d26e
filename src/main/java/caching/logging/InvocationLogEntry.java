/*
 * Immutable record of one logged call: method name, arguments, return value, duration and creation
 * time, plus an invocation string that alone decides equality and hashing. The public factory
 * builds that string from its parts. The protected factory takes a ready string and leaves the
 * other fields null, which lets same-package tests build entries that compare equal to real ones.
 */
package caching.logging;

import java.util.Arrays;

public class InvocationLogEntry {

	private final String invocationString;
	private final String fullyQualifiedMethodName;
	private final Object[] args;
	private final Object returnValue;
	private final long executionTimeInMilliseconds;
	private final long creationTime;

	protected static InvocationLogEntry createEntry(String invocationString, long executionTimeInMilliseconds) {
		return new InvocationLogEntry(invocationString, executionTimeInMilliseconds);
	}
	
	public static InvocationLogEntry createEntry(String fullyQualifiedMethodName, Object[] args, Object returnValue, long executionTimeInMilliseconds) {
		return new InvocationLogEntry(fullyQualifiedMethodName, args, returnValue, executionTimeInMilliseconds);
	}
	
	private InvocationLogEntry(String fullyQualifiedMethodName, Object[] args, Object returnValue,long executionTimeInMilliseconds) {
		this.fullyQualifiedMethodName=fullyQualifiedMethodName;
		// The caller's array is kept as is, so later changes to it show up in toString but not in
		// the already built invocation string.
		this.args = args;
		this.returnValue=returnValue;
		this.executionTimeInMilliseconds=executionTimeInMilliseconds;
		// For example, name "a.B.find", args {"x"} and return 7 give "a.B.find: [x] -> 7"; null
		// args print as "null".
		this.invocationString=fullyQualifiedMethodName+": "+Arrays.toString(args)+" -> "+returnValue;
		creationTime = System.currentTimeMillis();
	}
	
	private InvocationLogEntry(String invocationString, long executionTimeInMilliseconds) {
		this.invocationString = invocationString;
		this.executionTimeInMilliseconds = executionTimeInMilliseconds;
		this.creationTime = System.currentTimeMillis();
		this.returnValue = null;
		this.args = null;
		this.fullyQualifiedMethodName = null;
	}

	public String getInvocationString() {
		return invocationString;
	}
	
	public long getExecutionTimeInMilliseconds() {
		return executionTimeInMilliseconds;
	}
	
	public String getFullyQualifiedMethodName() {
		return fullyQualifiedMethodName;
	}

	/**
	 * Hashes only the invocation string to match equals; a null string gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((invocationString == null) ? 0 : invocationString.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a String or a subclass instance is never equal.
		if (getClass() != obj.getClass())
			return false;
		InvocationLogEntry other = (InvocationLogEntry) obj;
		if (invocationString == null) {
			if (other.invocationString != null)
				return false;
		} else if (!invocationString.equals(other.invocationString))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "InvocationLogEntry [args=" + Arrays.toString(args)
				+ ", creationTime=" + creationTime
				+ ", executionTimeInMilliseconds="
				+ executionTimeInMilliseconds + ", fullyQualifiedMethodName="
				+ fullyQualifiedMethodName + ", invocationString="
				+ invocationString + ", returnValue=" + returnValue + "]";
	}

}
