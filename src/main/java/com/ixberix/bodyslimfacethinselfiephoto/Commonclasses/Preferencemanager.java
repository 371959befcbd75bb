/*
 * Keeps the app's settings in one private preferences file reached through AppState.instance, so
 * these calls work only after the Application's onCreate has run.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class Preferencemanager {
	private static final String DEFAULT_DIRECTORY = "defaultDirectory";
	private static final String SAVED_DAY = "savedDay";
	private static final String OPEN_COUNT = "openCount";

	private static SharedPreferences preferences() {
		return AppState.instance.getSharedPreferences("preferences", Context.MODE_PRIVATE);
	}

	public static String getDefaultDirectory() {
		// Until a folder has been saved, the default is a SlimPhotos folder under external
		// storage.
		return preferences().getString(DEFAULT_DIRECTORY,
				new File(Environment.getExternalStorageDirectory(), "SlimPhotos").getAbsolutePath());
	}

	public static void setDefaultDirectory(String directory) {
		// apply() changes the in-memory value at once and writes to disk later, so the next read
		// already sees the new value.
		preferences().edit().putString(DEFAULT_DIRECTORY, directory).apply();
	}

	public static int getSavedDay() {
		return preferences().getInt(SAVED_DAY, 0);
	}

	public static void setSavedDay(int day) {
		preferences().edit().putInt(SAVED_DAY, day).apply();
	}

	public static int getOpenCount() {
		return preferences().getInt(OPEN_COUNT, 0);
	}

	public static void setOpenCount(int count) {
		preferences().edit().putInt(OPEN_COUNT, count).apply();
	}
}
