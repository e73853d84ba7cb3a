/*
 * Sends error and debug messages to Android's log under one shared tag.
 */
package com.am.analytics;

import android.util.Log;

public class ANLogging
{
	private static final String TAG = "ANLogging";

	public static void err(Throwable e)
	{
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}

	public static void debug(String msg)
	{
		Log.d(TAG, msg);
	}
}
