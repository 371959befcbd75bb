/*
 * Static state that the screens share: the work folder, the ad counters, the screen size and a
 * single interstitial ad.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppConfig {
	private static AppConfig instance;

	/* folder the edited photos are saved in */
	public static String defaultDirectory;
	public static int adTrigger, adCounter;
	public static int screenWidth, screenHeight;
	public static boolean showAdOnResume;
	public static InterstitialAd interstitialAd;

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Replaces any previous ad object and starts a new load; isLoaded() stays false until that
	 * load completes.
	 */
	public static void loadInterstitial(String unitId, Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(unitId);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
