/*
 * Drives ManageDataActivity through its confirmation dialog and checks which data directories
 * survive each answer, and tests the recursive delete helper on its own.
 */
package com.am.analytics.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.os.Looper;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageDataActivityTest {

	private Context app = RuntimeEnvironment.getApplication();
	private File dataDir = new File(app.getApplicationInfo().dataDir);

	// Starts the screen as Settings' "Manage space" does, over a filled data directory, and presses a button.
	private ManageDataActivity startAndPress(int button) throws Exception {
		// Every listed directory exists beforehand, so the surviving set in the OK test shows
		// which ones the activity removed.
		for (String dir : new String[] { "files", "databases", "shared_prefs", "lib", "app_o", "app_d" })
			new File(dataDir, dir).mkdirs();
		assertTrue(new File(dataDir, "files/a").createNewFile());
		// The screen's class comes from the manifest's manageSpaceActivityName, so the test also
		// fails if the manifest does not name it.
		String screen = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).manageSpaceActivityName;
		ManageDataActivity activity = Robolectric.buildActivity(ManageDataActivity.class, new Intent().setClassName(app, screen)).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(button).performClick();
		// Runs the work that the click posted to the main looper before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void okDeletesAllButKeptDirsAndStoresFirstLaunchFalse() throws Exception {
		startAndPress(DialogInterface.BUTTON_POSITIVE);
		// Compared as sets, so order is ignored: files and databases must be gone and nothing else
		// may appear.
		assertEquals(new HashSet<>(Arrays.asList("lib", "app_o", "app_d", "shared_prefs")), new HashSet<>(Arrays.asList(dataDir.list())));
		assertFalse(app.getSharedPreferences("an_inst", 0).getBoolean("first_launch", true));
	}

	@Test
	public void cancelDeletesNothing() throws Exception {
		startAndPress(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(new File(dataDir, "files/a").exists());
	}

	@Test
	public void deleteDirRemovesNestedTreeAndRejectsNull() throws Exception {
		File root = new File(dataDir, "tree");
		assertTrue(new File(root, "a/b").mkdirs());
		assertTrue(new File(root, "a/b/c").createNewFile());
		assertTrue(ManageDataActivity.deleteDir(root));
		assertFalse(root.exists());
		// A null root yields false instead of an exception.
		assertFalse(ManageDataActivity.deleteDir(null));
	}
}
