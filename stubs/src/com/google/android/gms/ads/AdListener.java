/*
 * Stand-in for the ad service's listener (the ad service is not served): as no ad ever
 * loads, the stand-in calls none of these.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdFailedToLoad(int error) {
	}

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
