package com.am.analytics;

import android.app.Service;
import android.content.Intent;

import com.am.analytics.helper.Storage;

public class Usage
{
	// Records the first launch once; ManageDataActivity stores first_launch=false after a wipe.
	public static void onStartCommand(Service service, Intent intent, int flags, int startId)
	{
		if (Storage.getBoolean(service, "an_inst", "first_launch", true))
		{
			ANLogging.debug("First launch");
			Storage.putBoolean(service, "an_inst", "first_launch", false);
		}
	}
}
