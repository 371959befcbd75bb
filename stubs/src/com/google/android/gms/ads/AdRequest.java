/*
 * Stand-in for the ad service's ad request (the ad service is not served).
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final class Builder {
		/**
		 * Returns a request that carries no settings, unlike the library builder.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
