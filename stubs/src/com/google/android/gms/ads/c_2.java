/*
 * Stand-in for the ad service's ad request (the ad service is not served).
 */
package com.google.android.gms.ads;

public final class c_2 {
	/* the request builder */
	public static final class a {
		public c_2 a() {
			return new c_2();
		}
	}
}
