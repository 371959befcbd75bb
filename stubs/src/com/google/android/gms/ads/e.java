/*
 * Stand-in for the ad service's banner view (the ad service is not served): it shows nothing.
 */
package com.google.android.gms.ads;

public final class e {
	/* resume */
	public void a() {
	}

	/* pause */
	public void b() {
	}

	/* destroy */
	public void c() {
	}
}
