package com.am.analytics.helper;

import android.content.Context;

public class Storage
{
	// commit(), not apply(): the value is on disk before the caller goes on.
	public static void putBoolean(Context context, String name, String key, boolean value)
	{
		context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String name, String key, boolean defValue)
	{
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}
}
