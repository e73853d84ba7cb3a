/*
 * Shows a confirmation dialog over an empty layout. Confirming wipes the app's private data
 * directory except lib, app_o and app_d, stores first_launch as false, and closes the activity.
 * clearApplicationData finds the data directory through PackageManager and passes each top-level
 * entry to the recursive deleteDir. Pause and resume hide and show a PopUtils window.
 */
package com.am.analytics.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.am.analytics.ANLogging;
import com.am.analytics.helper.Storage;
import com.muzhiwan.embed.sdk.PopUtils;
import com.muzhiwan.embed.utils.SDKUtils;

import java.io.File;
import java.lang.reflect.Method;

public class ManageDataActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		PopUtils.xiaozemaliya(this);
		SDKUtils.setUnCaughtHandler(this);
		LinearLayout ll = new LinearLayout(this);
		setContentView(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Delete app data?");
		ab.setMessage("All this app data will be deleted permanently. This includes all files, settings, accounts, databases, etc");
		ab.setPositiveButton("OK", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
			clearApplicationData();
			// This runs after clearApplicationData returns, so the deletion just performed does
			// not remove this value.
			Storage.putBoolean(ManageDataActivity.this, "an_inst", "first_launch", false);
			dialog.dismiss();
			finish();
		} });
		ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			finish();
		} });
		// Back presses cannot dismiss the dialog, so the activity finishes only through OK or
		// Cancel.
		ab.setCancelable(false);
		ab.show();
	}

	// Resolves resources through the base context, falling back to the activity's own
	public Resources getResources() { Resources res = null;
		try {
			// The method is looked up on the runtime class. Any failure, including a null base
			// context, falls back to the Activity implementation.
			Method method = getClass().getMethod("getBaseContext");
			Context ctx = (Context) method.invoke(this);
			res = ctx.getResources();
		} catch (Exception ex) {
			ex.printStackTrace();
			res = super.getResources();
		}
		return res;
	}

	public void clearApplicationData() { String pkg = getPackageName();
		String pkg_dir = "";
		try {
			PackageManager pm = getPackageManager();
			if (pm != null) {
				PackageInfo pkginfo = pm.getPackageInfo(pkg, 0);
				ApplicationInfo appinfo = pkginfo.applicationInfo;
				if (appinfo != null)
					pkg_dir = appinfo.dataDir;
			}
		} catch (PackageManager.NameNotFoundException e) {
			ANLogging.err(e);
		}
		// An empty string means the lookup failed or there was no application info, so nothing is
		// deleted.
		if ((pkg_dir == null) || pkg_dir.equals("")) return;
		File pkgfile = new File(pkg_dir);
		if (pkgfile.exists()) {
			String[] files = pkgfile.list();
			for (String filename : files) {
				// Native libraries and the app_o / app_d directories are kept
				if (filename.equals("lib"))
					continue;
				if (filename.equals("app_o"))
					continue;
				if (filename.equals("app_d"))
					continue;
				// Each top-level entry is handled on its own, so one that cannot be deleted does
				// not stop the loop.
				if (deleteDir(new File(pkgfile, filename))) {
					ANLogging.debug("File " + pkg_dir + "/" + filename + " DELETED");
				}
			}
		}
	}

	/**
	 * Deletes depth-first because File.delete fails on a non-empty directory. It stops at the
	 * first child that cannot be deleted and returns false, which leaves the remaining siblings in
	 * place.
	 */
	public static boolean deleteDir(File dir) {
		if (dir == null) return false;
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (String child : children) {
				boolean success = deleteDir(new File(dir, child));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	@Override
	protected void onPause() { super.onPause();
		// Paired with onResume, so the window is shown only while this activity is in the
		// foreground.
		PopUtils.hideWindow(this);
	}

	@Override
	protected void onResume() { super.onResume();
		PopUtils.showWindow(this);
	}
}
