/*
 * Stand-in for the ad service's interstitial ad (the ad service is not served):
 * a request never loads an ad, so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
	/* load state */
	public final State a = new State();

	public h(Context context) {
	}

	/* ad unit id */
	public void a(String unitId) {
	}

	/* load */
	public void a(c_2 request) {
	}

	public void a(AdListener listener) {
	}

	/* show, when loaded */
	public void a() {
	}

	public void b() {
	}

	public static final class State {
		/* loaded */
		public boolean a() {
			return false;
		}
	}
}
