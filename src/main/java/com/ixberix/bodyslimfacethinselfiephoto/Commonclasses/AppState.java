/*
 * Keeps the created Application in a static field for code that has no Context.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.app.Application;

public class AppState extends Application {
	public static AppState instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
