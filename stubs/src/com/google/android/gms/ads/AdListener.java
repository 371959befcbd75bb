/*
 * Stand-in for the ad service's listener (the ad service is not served): as no ad ever
 * loads, the stand-in calls none of these.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/* failed to load */
	public void a(int error) {
	}

	/* loaded */
	public void b() {
	}

	/* closed */
	public void c() {
	}
}
