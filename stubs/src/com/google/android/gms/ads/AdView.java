/*
 * Stand-in for the ad service's banner view (the ad service is not served): it shows nothing.
 */
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the library's banner, which is a ViewGroup.
 */
public final class AdView {
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
