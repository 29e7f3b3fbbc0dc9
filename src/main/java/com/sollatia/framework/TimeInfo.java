package com.sollatia.framework;

public class TimeInfo
{
	/**
	 * Whole seconds in the given milliseconds.
	 */
	public static long secs( long millis )
	{
		return millis / 1000;
	}
}
