package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.content.Context;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

public class AppConfig {
	private static AppConfig instance;

	/* folder the edited photos are saved in */
	public static String defaultDirectory;
	public static int adTrigger, adCounter;
	public static int screenWidth, screenHeight;
	public static boolean showAdOnResume;
	public static h interstitialAd;

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public static void loadInterstitial(String unitId, Context context) {
		interstitialAd = new h(context);
		interstitialAd.a(unitId);
		interstitialAd.a(new c_2.a().a());
	}
}
