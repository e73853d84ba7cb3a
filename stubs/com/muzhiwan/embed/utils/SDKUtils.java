// Small replacement for a third-party SDK's crash handler, which no registry serves:
// it logs an uncaught exception, then hands it to the handler that was there before.
package com.muzhiwan.embed.utils;

import android.content.Context;
import android.util.Log;

public class SDKUtils
{
	public static void setUnCaughtHandler(Context context)
	{
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e)
			{
				Log.e("SDKUtils", "Uncaught exception in " + thread.getName(), e);
				if (previous != null)
					previous.uncaughtException(thread, e);
			}
		});
	}
}
