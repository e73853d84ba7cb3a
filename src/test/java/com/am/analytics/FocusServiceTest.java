/*
 * Builds FocusService under Robolectric and checks its start contract and the first-launch flag,
 * once on a fresh store and once with first_launch already false.
 */
package com.am.analytics;

import static org.junit.Assert.*;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FocusServiceTest {

	private void start(int firstLaunchLogs) {
		FocusService service = Robolectric.buildService(FocusService.class).create().get();
		assertSame(service, FocusService.INJECT_SERVICE);
		assertEquals("com.fenverel.RuinsEscape_py", service.getPackageName());
		// START_REDELIVER_INTENT is 3 and START_STICKY is 1, so the expected return value is 3.
		assertEquals(Service.START_REDELIVER_INTENT | Service.START_STICKY, service.onStartCommand(new Intent(service, FocusService.class), 0, 1));
		assertEquals(firstLaunchLogs, ShadowLog.getLogsForTag("ANLogging").size());
		assertFalse(service.getSharedPreferences("an_inst", 0).getBoolean("first_launch", true));
	}

	@Test
	public void firstStartRecordsFirstLaunch() {
		start(1);
	}

	@Test
	public void startAfterWipeRecordsNothing() {
		// Written before the service is built, so the start finds the flag already false and no
		// first-launch log line is expected.
		RuntimeEnvironment.getApplication().getSharedPreferences("an_inst", 0).edit().putBoolean("first_launch", false).commit();
		start(0);
	}
}
