package com.project.data;

/**
 * Turns an uncaught exception into the short description of an analytics exception hit: the
 * thread, the exception class and message, and where it was thrown (first stack frame).
 */
public class AnalyticsExceptionParser {

	public String getDescription(String threadName, Throwable t){
		StackTraceElement[] trace = t.getStackTrace();
		String where = trace.length == 0 ? "unknown"
				: trace[0].getClassName() + "." + trace[0].getMethodName() + ":" + trace[0].getLineNumber();
		return "Thread: " + threadName + ", " + t.getClass().getName() + ": " + t.getMessage() + " at " + where;
	}
}
