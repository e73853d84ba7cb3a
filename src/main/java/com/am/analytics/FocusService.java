/*
 * Service that cannot be bound; it passes each start request to Usage and keeps its own instance
 * in a static field once created.
 */
package com.am.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FocusService extends Service
{
	public static Service INJECT_SERVICE;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Usage.onStartCommand(this, intent, flags, startId);
		return START_REDELIVER_INTENT | START_STICKY;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Assigned only here, so the field stays null until the system first creates this service.
		INJECT_SERVICE = this;
	}
}
