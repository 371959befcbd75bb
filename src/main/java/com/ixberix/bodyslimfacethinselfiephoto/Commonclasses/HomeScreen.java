/*
 * Runs the app's home menu. onCreate sizes every button from the display, schedules a daily 21:00
 * alarm, counts app opens, shows an interstitial and, when a network is up, starts
 * ProductLoadTask. That task fetches a JSON product feed off the main thread and fills the static
 * lists topAdList, featuredAdList and otherAdList with entries whose store package is not
 * installed. populateAds then copies topAdList into adNames, adAppNames and adUrls, which
 * AdGridAdapter and AdViewHolder read by position. Camera and gallery picks come back through
 * onActivityResult, which rewrites the photo into tempPhotoFile, stores sampled bitmaps in static
 * fields and opens CropActivity.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixberix.bodyslimfacethinselfiephoto.CropActivity;
import com.ixberix.bodyslimfacethinselfiephoto.ImageUtils;
import com.ixberix.bodyslimfacethinselfiephoto.Tutorial.IntroActivity;
import com.ixberix.bodyslimfacethinselfiephoto.myfavourite.MyImageViewer;
import com.ixberix.bodyslimfacethinselfiephoto.recommaned.JsonParser;
import com.ixberix.bodyslimfacethinselfiephoto.recommaned.ScrollableTabsActivity1;
import com.ixberix.bodyslimfacethinselfiephoto.wrpimage.BitmapHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all eight menu FrameLayouts; onClick tells them apart by
 * comparing view references, not ids.
 */
public class HomeScreen extends Activity implements OnClickListener {
	private String permissionTag = "Marshmallow Permission";

	FrameLayout shareButton, openCameraButton, openGalleryButton,
			myWorkButton, settingButton, rateUsButton, moreAppButton,
			recommendButton;

	// Creating JSON Parser object
	JsonParser jsonParser = new JsonParser();
	// products JSONArray
	JSONArray products = null;
	int featuredCount = 0;
	/**
	 * gridColumns is the span count of the ad grid. pickSource holds cameraMode or galleryMode and
	 * must be set before openImagePicker runs, because that method branches on it.
	 */
	int gridColumns = 3, pickSource = 0;

	/**
	 * Static so other screens can read them; both are filled in onCreate with the display size
	 * less 4 dp in width and 109 dp in height.
	 */
	public static int screenCropWidth, screenCropHeight;
	float cropViewWidth, cropViewHeight;
	/**
	 * Filled by onActivityResult just before CropActivity is started, so it holds the most
	 * recently picked photo scaled to the crop view.
	 */
	public static Bitmap resizedBitmap;

	int screenWidth;
	int screenHeight;

	/**
	 * Built in onCreate. Both the top ad and AdGridAdapter pass it to the image loader, so
	 * populateAds can only work after onCreate has run.
	 */
	public static DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	/**
	 * A snapshot of connectivity taken once in onCreate; other checks in this class call
	 * isNetworkAvailable again instead of reading it.
	 */
	public static boolean isOnline;
	/**
	 * Any message posted to this handler opens AdScreen, whatever the message holds.
	 */
	public static Handler messageHandler;

	/**
	 * The feed's "name" field is appended to this prefix to build each ad icon's address.
	 */
	public static String imageBaseUrl = "http://catalog.example/image/";
	public static String productsUrl = "http://catalog.example/get_all_products.php";

	/* Ad lists loaded from the products feed */
	public static ArrayList<HashMap<String, String>> topAdList;
	/**
	 * Receives feed entries whose icon type is not 1. FetchProducts clears it before every fill.
	 */
	public static ArrayList<HashMap<String, String>> otherAdList = new ArrayList<HashMap<String, String>>();
	/* featured ads, placed at the front of topAdList */
	public static ArrayList<HashMap<String, String>> featuredAdList;

	/**
	 * Three parallel lists indexed by grid position. populateAds fills them in one loop, so they
	 * always have the same length as topAdList.
	 */
	public static ArrayList<String> adNames = new ArrayList<String>();
	public static ArrayList<String> adAppNames = new ArrayList<String>();
	public static ArrayList<String> adUrls = new ArrayList<String>();

	AppState appState;
	AppConfig appConfig;

	/**
	 * When true, onResume rebuilds the ad views once and clears the flag.
	 */
	public static boolean needsReload = false;

	Random random = new Random();
	/**
	 * adChoice holds the last coin flip from the more-apps button. adLimit starts at 33 and is
	 * adjusted against topAdList's size after each fetch.
	 */
	int adChoice = 0, adLimit = 33;
	private static int cameraMode = 1;
	private static int galleryMode = 2;
	/**
	 * Static and chosen in onCreate. The camera writes its output here, and resizeAndRotateImage
	 * writes its sampled copy here, so both pick paths end up decoding this file.
	 */
	public static File tempPhotoFile;
	File tempCameraFile;
	Bitmap sampledBitmap;
	private AdView adBanner;
	/**
	 * Runs before onCreate. It creates the shared AppState instance if no earlier screen has, then
	 * keeps references to it and to the AppConfig instance.
	 */
	public HomeScreen() {
		if (AppState.instance == null) {
			AppState.instance = new AppState();
		}
		appState = AppState.instance;

		appConfig = AppConfig.getInstance();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		final LinearLayout buttonLinear = (LinearLayout) findViewById(R.id.viewframe);
		RelativeLayout.LayoutParams linearlp = (RelativeLayout.LayoutParams) buttonLinear
				.getLayoutParams();
		// The button column starts 270/1280 of the screen height down; a 1920 px tall screen gives
		// 405 px.
		linearlp.topMargin = (270 * screenHeight) / 1280;

		shareButton = (FrameLayout) findViewById(R.id.frmShareWithFriends);
		shareButton.setOnClickListener(this);

		moreAppButton = (FrameLayout) findViewById(R.id.frmmoreapp);
		moreAppButton.setOnClickListener(this);

		openCameraButton = (FrameLayout) findViewById(R.id.frmOpenCamera);
		openCameraButton.setOnClickListener(this);

		openGalleryButton = (FrameLayout) findViewById(R.id.frmOpenGallery);
		openGalleryButton.setOnClickListener(this);

		myWorkButton = (FrameLayout) findViewById(R.id.frmmywork);
		myWorkButton.setOnClickListener(this);

		recommendButton = (FrameLayout) findViewById(R.id.frmrecomand);
		recommendButton.setOnClickListener(this);

		settingButton = (FrameLayout) findViewById(R.id.frmsetting);
		settingButton.setOnClickListener(this);

		rateUsButton = (FrameLayout) findViewById(R.id.frmRateUs);
		rateUsButton.setOnClickListener(this);

		int width = (screenWidth) * 300 / 720;
		// The camera button is 300/720 of the screen width and a quarter of that tall; a 1080 px
		// wide screen gives 450 × 112.
		int height = width * 100 / 400;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) openCameraButton
				.getLayoutParams();
		lp.width = width;
		lp.height = height;

		// camera icon
		int c1height = (screenWidth) * 60 / 720;

		FrameLayout.LayoutParams c1lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivCamera).getLayoutParams();
		c1lp.height = c1height;
		c1lp.width = c1height;
		// Each icon is 60/720 of the width, with a left margin of half its size; at 1080 px that
		// is a 90 px icon with a 45 px margin.
		c1lp.leftMargin = (c1height) * 30 / 60;

		TextView tv1 = (TextView) findViewById(R.id.tvCamera);
		// COMPLEX_UNIT_PX makes the size raw pixels, so text scales with the screen width and not
		// with the font setting; 44 becomes 66 px at 1080 px.
		tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(44));
		FrameLayout.LayoutParams c2lp = (FrameLayout.LayoutParams) tv1
				.getLayoutParams();
		c2lp.leftMargin = (screenWidth) * 120 / 720;

		// galleryButton
		int width3 = (screenWidth) * 300 / 720;
		// The gallery button repeats the camera button's sizes and adds a 20/1280-of-height gap
		// above it.
		int height3 = width3 * 100 / 400;

		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) openGalleryButton
				.getLayoutParams();
		lp3.width = width3;
		lp3.height = height3;
		lp3.topMargin = (20 * screenHeight) / 1280;

		int g1height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams g1lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivGallery).getLayoutParams();
		g1lp.height = g1height;
		g1lp.width = g1height;
		g1lp.leftMargin = (g1height) * 30 / 60;

		TextView tv2 = (TextView) findViewById(R.id.tvGallery);
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(44));
		FrameLayout.LayoutParams g2lp = (FrameLayout.LayoutParams) tv2
				.getLayoutParams();
		g2lp.leftMargin = (screenWidth) * 120 / 720;

		LinearLayout.LayoutParams separatorlp = (LinearLayout.LayoutParams) findViewById(
				R.id.vSeperator).getLayoutParams();
		// The separator's thickness comes from the width, not the height: 1080 × 4 / 1280
		// truncates to 3 px.
		separatorlp.height = (screenWidth) * 4 / 1280;
		separatorlp.bottomMargin = (20 * screenHeight) / 1280;
		separatorlp.topMargin = (10 * screenHeight) / 1280;
		separatorlp.rightMargin = (screenWidth) * 100 / 720;
		separatorlp.leftMargin = (screenWidth) * 100 / 720;

		// myWorkButton
		int width4 = (screenWidth) * 300 / 720;
		// The my-work button is one third as tall as it is wide, not one quarter; at 1080 px that
		// is 450 × 150.
		int height4 = width4 * 100 / 300;

		LinearLayout.LayoutParams lp4 = (LinearLayout.LayoutParams) myWorkButton
				.getLayoutParams();
		lp4.width = width4;
		lp4.height = height4;

		int md1height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md1lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivmywork).getLayoutParams();
		md1lp.height = md1height;
		md1lp.width = md1height;
		md1lp.leftMargin = (md1height) * 30 / 60;

		TextView tv3 = (TextView) findViewById(R.id.tvmywork);
		tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(34));
		FrameLayout.LayoutParams md2lp = (FrameLayout.LayoutParams) tv3
				.getLayoutParams();
		md2lp.leftMargin = (screenWidth) * 120 / 720;

		// recommendButton
		int width9 = (screenWidth) * 400 / 720;
		int height9 = width9 * 100 / 400;

		LinearLayout.LayoutParams lp9 = (LinearLayout.LayoutParams) recommendButton
				.getLayoutParams();
		lp9.width = width9;
		lp9.height = height9;

		int md9height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md9lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivrecomand).getLayoutParams();
		md9lp.height = md9height;
		md9lp.width = md9height;
		md9lp.leftMargin = (md9height) * 30 / 60;

		TextView tv9 = (TextView) findViewById(R.id.tvrecomand);
		tv9.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(44));
		FrameLayout.LayoutParams md9lp2 = (FrameLayout.LayoutParams) tv9
				.getLayoutParams(); 
		md9lp2.leftMargin = (screenWidth) * 120 / 720;

		// settingButton
		int width5 = (screenWidth) * 520 / 720;
		int height5 = width5 * 80 / 520;
		// r shrinks the settings, rate and share buttons to 60% of their computed width. At 1080
		// px, width5 is 780, so lp5.width is 468 and the height is 120.
		double r = 0.60;

		LinearLayout.LayoutParams lp5 = (LinearLayout.LayoutParams) settingButton
				.getLayoutParams();

		lp5.width = (int) (width5 * r);
		lp5.height = height5;
		lp5.topMargin = (20 * screenHeight) / 1280;

		int md4height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md4lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivsetting).getLayoutParams();
		md4lp.height = md4height;
		md4lp.width = md4height;
		md4lp.leftMargin = (md4height) * 30 / 60;

		TextView tv5 = (TextView) findViewById(R.id.tvsetting);
		tv5.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(35));
		FrameLayout.LayoutParams md4lp2 = (FrameLayout.LayoutParams) tv5
				.getLayoutParams();
		md4lp2.leftMargin = (screenWidth) * 120 / 720;

		// rateUsButton
		int width6 = (screenWidth) * 520 / 720;
		int height6 = width6 * 80 / 520;

		LinearLayout.LayoutParams lp6 = (LinearLayout.LayoutParams) rateUsButton
				.getLayoutParams();

		lp6.width = (int) (width6 * r);
		lp6.height = height6;
		lp6.topMargin = (20 * screenHeight) / 1280;

		int md5height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md5lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivRateUs).getLayoutParams();
		md5lp.height = md5height;
		md5lp.width = md5height;
		md5lp.leftMargin = (md5height) * 30 / 60;

		TextView tv6 = (TextView) findViewById(R.id.tvRateUs);
		tv6.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(35));
		FrameLayout.LayoutParams md5lp2 = (FrameLayout.LayoutParams) tv6
				.getLayoutParams();
		md5lp2.leftMargin = (screenWidth) * 120 / 720;

		// shareButton
		int width7 = (screenWidth) * 520 / 720;
		// The share button is taller than settings and rate (100/520 of width7 instead of 80/520),
		// giving 150 px at 1080 px wide.
		int height7 = width7 * 100 / 520;

		LinearLayout.LayoutParams lp7 = (LinearLayout.LayoutParams) shareButton
				.getLayoutParams();
		lp7.width = (int) (width7 * r);
		lp7.height = height7;
		lp7.topMargin = (20 * screenHeight) / 1280;

		int md6height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md6lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivShare).getLayoutParams();
		md6lp.height = md6height;
		md6lp.width = md6height;
		md6lp.leftMargin = (md6height) * 30 / 60;

		TextView tv7 = (TextView) findViewById(R.id.tvShare);
		tv7.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(35));
		FrameLayout.LayoutParams md6lp2 = (FrameLayout.LayoutParams) tv7
				.getLayoutParams();
		md6lp2.leftMargin = (screenWidth) * 120 / 720;

		// moreAppButton

		int width8 = (screenWidth) * 400 / 720;
		int height8 = width8 * 100 / 400;

		LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) moreAppButton
				.getLayoutParams();
		lp8.width = width8;
		lp8.height = height8;
		lp8.topMargin = (20 * screenHeight) / 1280;

		int md7height = (screenWidth) * 60 / 720;
		FrameLayout.LayoutParams md7lp = (FrameLayout.LayoutParams) findViewById(
				R.id.ivmoreapp).getLayoutParams();
		md7lp.height = md7height;
		md7lp.width = md7height;
		md7lp.leftMargin = (md7height) * 30 / 60;

		TextView tv8 = (TextView) findViewById(R.id.tvmoreapp);
		tv8.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleToScreen(35));
		FrameLayout.LayoutParams md7lp2 = (FrameLayout.LayoutParams) tv8
				.getLayoutParams();
		md7lp2.leftMargin = (screenWidth) * 120 / 720;

		// Fresh lists are made on every onCreate, before ProductLoadTask is started, so a new
		// fetch never adds onto entries from an earlier activity instance.
		topAdList = new ArrayList<HashMap<String, String>>();
		featuredAdList = new ArrayList<HashMap<String, String>>();

		AppConfig.defaultDirectory = Preferencemanager.getDefaultDirectory();

		// Returning false lets the message go on to the Handler's own handleMessage after AdScreen
		// is started.
		messageHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				Intent intent = new Intent(getApplicationContext(),
						AdScreen.class);
				startActivity(intent);
				return false;
			}
		});

		// AppConfig.screenWidth drives the top-ad and grid-card sizes in populateAds and
		// AdViewHolder, so it must be set before any fetch completes.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		AppConfig.screenWidth = displaymetrics.widthPixels;
		AppConfig.screenHeight = displaymetrics.heightPixels;

		// Get singleton instance of the image loader
		imageLoader = ImageLoader.getInstance();
		// Create configuration for the image loader
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		// Initialize the image loader with created configuration
		imageLoader.init(config);
		// Create display options for the loaded icons
		DisplayImageOptions.Builder imgconfig = new DisplayImageOptions.Builder();
		// The app icon is shown while an ad icon loads, when it fails, and when the address is
		// empty.
		imgconfig.showImageForEmptyUri(R.drawable.appicon);
		imgconfig.showImageOnFail(R.drawable.appicon);
		imgconfig.showImageOnLoading(R.drawable.appicon);
		imgconfig.cacheInMemory(true);
		imgconfig.cacheOnDisk(true);
		imageOptions = imgconfig.build();

		DisplayMetrics metrics1 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics1);
		// These crop-view bounds are what onActivityResult passes to BitmapHelper when it decodes
		// and scales the picked photo.
		cropViewWidth = metrics1.widthPixels
				- BitmapHelper.dpToPx(HomeScreen.this, 4);
		cropViewHeight = metrics1.heightPixels
				- BitmapHelper.dpToPx(HomeScreen.this, 109);

		// get crop width height for full screen
		DisplayMetrics metrics2 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics2);
		screenCropWidth = metrics2.widthPixels
				- BitmapHelper.dpToPx(HomeScreen.this, 4);
		screenCropHeight = metrics2.heightPixels
				- BitmapHelper.dpToPx(HomeScreen.this, 109);

		// Starts loading the shared interstitial and resets the counter kept in AppConfig.
		AppConfig.loadInterstitial(getResources().getString(R.string.interstitial_ad), this);
		AppConfig.adCounter = 0;
		isOnline = isNetworkAvailable();
		// animated button
		try {
			// Pulses from 90% to 100% size around the view's centre, 500 ms each way, with no end.
			// A single Animation object drives both button3 and recommendButton, so they pulse in
			// step.
			ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
					ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
			animation.setDuration(500);
			animation.setFillAfter(true);
			animation.setRepeatMode(ScaleAnimation.REVERSE);
			animation.setRepeatCount(ScaleAnimation.INFINITE);
			View t = findViewById(R.id.button3);
			t.startAnimation(animation);
			recommendButton.startAnimation(animation);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// remember today's date for the notification
		Calendar cal = Calendar.getInstance();
		// Only the day of the month is stored, so the same date in two different months compares
		// as equal.
		int date = cal.get(Calendar.DATE);
		int daysavedid;
		daysavedid = Preferencemanager.getSavedDay();

		if (daysavedid != date) {
			Preferencemanager.setSavedDay(date);
		}
		// schedule the daily notification alarm at 21:00
		final Calendar TIME = Calendar.getInstance();
		// The first trigger is today at 21:00:00, repeated every day. Because the request code and
		// intent are the same on each launch and FLAG_UPDATE_CURRENT reuses the PendingIntent,
		// setRepeating replaces the earlier alarm instead of adding one.
		TIME.set(Calendar.HOUR_OF_DAY, 21);
		TIME.set(Calendar.MINUTE, 0);
		TIME.set(Calendar.SECOND, 0);

		final Intent intent = new Intent(this, AlarmReceiver.class);
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		final AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				TIME.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
				pendingIntent);

		// first time app open
		if (Preferencemanager.getOpenCount() == 0) {
			// The stored open count is checked before it is incremented, so the intro screen opens
			// only on the launch where the count is still 0.
			Intent intro = new Intent(getApplicationContext(),
					IntroActivity.class);
			startActivity(intro);
		}
		// app open count
		Preferencemanager.setOpenCount(Preferencemanager.getOpenCount() + 1);

		// A preloaded interstitial is shown at once. Otherwise a separate ad is requested and
		// shown from onAdLoaded, whenever it arrives; a failed load does nothing.
		if (AppConfig.interstitialAd != null && AppConfig.interstitialAd.isLoaded()) {
			AppConfig.interstitialAd.show();
		} else {
			final InterstitialAd ad = new InterstitialAd(this);
			ad.setAdUnitId(getResources().getString(R.string.interstitial_ad));
			ad.loadAd(new AdRequest.Builder().build());
			ad.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int error) {

				}

				@Override
				public void onAdLoaded() {
					ad.show();
				}

				@Override
				public void onAdClosed() {

				}
			});
		}

		// clear all notifications
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has posted, including any left by the daily alarm.
		notificationManager.cancelAll();
		// check network
		isNetworkAvailable();
		// With external storage mounted, the temp file sits under Android/data/<package> on shared
		// storage; otherwise it goes in the internal files directory. Its parent directory is
		// created when missing.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName(), "temp_photo.jpg");
        }
        else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        if (!tempPhotoFile.getParentFile().exists())
            tempPhotoFile.getParentFile().mkdirs();

		// get real screen size
		DisplayMetrics metrics3 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics3);
		// ImageUtils uses these sizes as the target when it computes sample sizes during image
		// decoding below.
		ImageUtils.screenHeight = metrics3.heightPixels;
		ImageUtils.screenWidth = metrics3.widthPixels;

		// load the ads from the products feed
		if (isNetworkAvailable()) {
			// Without a connection no fetch runs, so the grid and the top ad stay as the layout
			// defines them.
			new ProductLoadTask().execute();
		}

		printKeyHashes();

	}

	/**
	 * Fades a view between 60% and 100% opacity, 300 ms each way, with no end; used on the top
	 * ad's install label.
	 */
	public void setAlphaAnimation(View v) {

		AlphaAnimation alpha = new AlphaAnimation(0.6F, 1.0F);
		alpha.setDuration(300);
		alpha.setRepeatCount(Animation.INFINITE);
		alpha.setRepeatMode(Animation.REVERSE);
		v.startAnimation(alpha);
	}

	/**
	 * True only when an active network exists and reports itself connected; no active network at
	 * all gives false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Logs a Base64 SHA digest of each certificate the package is signed with, under the "hash
	 * key" tag. Every failure is only logged, so the method never stops onCreate.
	 */
	private void printKeyHashes() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_SIGNATURES);

			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
			}
		} catch (NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}
	}

	/**
	 * doInBackground runs FetchProducts on a worker thread, and onPostExecute runs on the main
	 * thread once it finishes. Results travel through the shared static lists, not through the
	 * returned value, which is always null.
	 */
	final class ProductLoadTask extends AsyncTask {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object[] params) {

			return FetchProducts();
		}

		@Override
		protected void onPostExecute(Object result) {
			HomeScreen.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Ad views are built only when at least one top entry exists. For example, 10
					// entries set adLimit to 10, 40 entries (more than 34) set it to 40, and
					// exactly 34 leave it at 33.
					if (topAdList.size() >= 1) {
						if (topAdList.size() <= adLimit) {
							adLimit = topAdList.size();
						} else if (topAdList.size() > adLimit + 1) {
							adLimit = topAdList.size();
						}
						populateAds();
					}
				}
			});

		}

		/**
		 * Sends a GET with no parameters and expects an int "success" and a "products" array. A
		 * JSONException stops the loop but keeps whatever entries were already added.
		 */
		private String FetchProducts() {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = jsonParser.makeHttpRequest(productsUrl, "GET", params);
			try {
				int success = json.getInt("success");

				if (success == 1) {
					// products found
					products = json.getJSONArray("products");

					featuredAdList.clear();
					otherAdList.clear();
					// looping through All products
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						// Entries that link to this app's own package are skipped.
						if (!c.getString("url").contains(getPackageName())) {
							// package name taken from the store link
							String pname = c.getString("url").replaceFirst("^[^=]*=", "")
									.split("&")[0];
							if (!isPackageInstalled(pname)) {
								// Storing each json item in variable
								String uid = c.getString("uid");
								String name = c.getString("name");
								String url = c.getString("url");
								String appname = c.getString("appname");
								String icontype = c.getString("icon");
								// adding each child node to HashMap key => value
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("uid", uid);
								map.put("name", name);
								map.put("url", url);
								map.put("appname", appname);
								map.put("icontype", icontype);
								// Icon type 1 with uid 1, 2 or 3 goes to the featured list, icon
								// type 1 with any other uid goes to topAdList, and every other
								// icon type goes to otherAdList.
								if (Integer.parseInt(icontype) == 1) {
									if (Integer.parseInt(uid) == 1
											|| Integer.parseInt(uid) == 2
											|| Integer.parseInt(uid) == 3) {
										featuredCount += 1;
										featuredAdList.add(map);
									} else {
										topAdList.add(map);
									}
								} else {
									otherAdList.add(map);
								}
							}
						}
					}
					// The lists are shuffled first and the featured entries are then inserted one
					// by one at index 0. They end up at the front in reverse feed order: featured
					// A, B, C become C, B, A, followed by the shuffled rest.
					Collections.shuffle(topAdList);
					Collections.shuffle(otherAdList);

					for (int k = 0; k < featuredAdList.size(); k++)
						topAdList.add(0, featuredAdList.get(k));
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}
	}

	// Populating the ad grid and the top ad with all products ads
	final void populateAds() {
		// Rebuilds the parallel lists from topAdList, attaches a new adapter to the grid, then
		// fills the top-ad banner from topAdList.get(0). With an empty list the grid is still set
		// up, and the get(0) failure is caught by the inner handler.
		try {
			adAppNames.clear();
			adNames.clear();
			adUrls.clear();
			for (int i = 0; i < topAdList.size(); i++) {
				adAppNames.add(topAdList.get(i).get("appname"));
				adNames.add(topAdList.get(i).get("name"));
				adUrls.add(topAdList.get(i).get("url"));
			}

			// Nested scrolling is turned off, so the grid scrolls with its parent and not on its
			// own.
			GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
					gridColumns);
			RecyclerView recycler_view_gridviewAds = (RecyclerView) findViewById(R.id.recyler_grid_ads);
			recycler_view_gridviewAds.setHasFixedSize(true);
			recycler_view_gridviewAds.setLayoutManager(gridLayoutManager);
			recycler_view_gridviewAds
					.setNestedScrollingEnabled(false);
			recycler_view_gridviewAds
					.setAdapter(new AdGridAdapter(this, adNames));
			try {
				ImageView topAdIcon = (ImageView) findViewById(R.id.topadicon);
				LinearLayout buttonTopAd = (LinearLayout) findViewById(R.id.lineartopAd);
				buttonTopAd.setVisibility(LinearLayout.VISIBLE);
				TextView topAdName = (TextView) findViewById(R.id.topadname);
				topAdName.setVisibility(TextView.VISIBLE);
				topAdName.setSelected(true);
				TextView topAdInstall = (TextView) findViewById(R.id.topadsinstall);
				topAdInstall.setVisibility(TextView.VISIBLE);
				setAlphaAnimation(topAdInstall);
				// At 1080 px wide, the icon is 216 px square, the install label is 270 × 135 and
				// the name is 540 px wide.
				int ImageWidthHeight = AppConfig.screenWidth / 5;
				LinearLayout.LayoutParams adIconLp = (LinearLayout.LayoutParams) topAdIcon
						.getLayoutParams();
				adIconLp.width = ImageWidthHeight;
				adIconLp.height = ImageWidthHeight;

				LinearLayout.LayoutParams topAdInstallLp = (LinearLayout.LayoutParams) topAdInstall
						.getLayoutParams();
				topAdInstallLp.width = AppConfig.screenWidth / 4;
				topAdInstallLp.height = AppConfig.screenWidth / 8;
				LinearLayout.LayoutParams topAdNameLp = (LinearLayout.LayoutParams) topAdName
						.getLayoutParams();
				topAdNameLp.width = AppConfig.screenWidth / 2;
				String icon = topAdList.get(0).get("name");
				// Imageloader for displaying icons
				try {
					// The icon address is imageBaseUrl plus the entry's "name" field; the listener
					// sets the loaded bitmap on the view itself.
					ImageLoader.getInstance().displayImage(imageBaseUrl + icon,
							topAdIcon, HomeScreen.imageOptions,
							new SimpleImageLoadingListener() {
								@Override
								public void onLoadingComplete(String imageUri,
										View view, Bitmap loadedImage) {
									((ImageView) view).setImageBitmap(loadedImage);
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
				topAdName.setText(topAdList.get(0).get("appname"));

				// The URL is read from topAdList.get(0) at click time, so it follows whatever the
				// list holds when the user taps.
				buttonTopAd.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						Uri uri = Uri.parse(topAdList.get(0).get("url"));
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
								| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
								| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
						// If nothing handles the flagged intent, the same URL is retried with a
						// plain VIEW intent that has no flags.
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse(topAdList.get(0).get("url"))));
						}
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the shared interstitial only when one exists and has finished loading; otherwise it
	 * does nothing.
	 */
	private static void showInterstitialIfLoaded() {
		if (AppConfig.interstitialAd != null && AppConfig.interstitialAd.isLoaded()) {
			AppConfig.interstitialAd.show();
		}
	}

	// Back key: open the ad screen when online, otherwise confirm exit
	@Override
	public void onBackPressed() {
		// When online, Back opens AdScreen and leaves this screen in place. When offline, a dialog
		// asks to confirm; "yes" finishes the activity and kills the process, and "no" just closes
		// the dialog.
		if (isNetworkAvailable()) {
			startActivity(new Intent(HomeScreen.this, AdScreen.class));
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					HomeScreen.this);
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.setMessage(R.string.sure_exit);
			alertDialogBuilder.setPositiveButton(R.string.alert_yes_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							HomeScreen.this.finish();
							android.os.Process.killProcess(android.os.Process
									.myPid());
						}
					});
			alertDialogBuilder.setNegativeButton(R.string.alert_no_button,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == shareButton) {
			shareApp();
		}

		else if (v == openCameraButton) {
			// Setting pickSource before openImagePicker decides which branch it takes.
			pickSource = cameraMode;
			openImagePicker();
		} else if (v == openGalleryButton) {
			pickSource = galleryMode;
			openImagePicker();
		} else if (v == myWorkButton) {
			startActivity(new Intent(HomeScreen.this, MyImageViewer.class));
		} else if (v == recommendButton) {
			if (isNetworkAvailable()) {
				startActivity(new Intent(HomeScreen.this, ScrollableTabsActivity1.class));
			} else {
				Toast.makeText(getApplicationContext(),
						"Internet Not Available", Toast.LENGTH_SHORT).show();
			}

		} else if (v == rateUsButton) {
			rateUs();

		} else if (v == moreAppButton) {
			// 50% chance of showing the interstitial
			adChoice = random.nextInt(2);
			// nextInt(2) returns 0 or 1, so the interstitial is tried on about half the taps. The
			// developer's store page opens either way.
			if (adChoice == 1) {
				showInterstitialIfLoaded();
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
					+ getResources().getString(R.string.developerName)));
			startActivity(intent);

		} else if (v == settingButton) {
			startActivity(new Intent(HomeScreen.this, Setting.class));
		}
	}

	private void openImagePicker() {
		// Resetting adTrigger here means a return from the picker does not, by itself, trigger the
		// onResume interstitial.
		AppConfig.adTrigger = 0;
		if (pickSource == cameraMode) {
			tempCameraFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes its full-size output into tempPhotoFile and reports with request
			// code 99; a gallery pick reports with 98.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
			startActivityForResult(intent, 99);
		} else if (pickSource == galleryMode) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, 98);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Cancelled or failed results are ignored. Results from CropActivity (request code 7)
		// reach the default branch and do nothing.
		if (resultCode != Activity.RESULT_OK) return;
		  
		switch (requestCode) {
		case 98:
			Uri selectedImageUri = data.getData();

			// fixImageOrientation writes a sampled copy into tempPhotoFile and returns the source
			// path on success; null means it failed and has already shown a toast.
			String path = ImageUtils.getPath(getApplicationContext(), selectedImageUri);
			String localPath = fixImageOrientation(path);
			if (localPath != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;

				// This first decode fills the options' out sizes, which are then passed to
				// calculateInSampleSize with the screen size less 100 px in height. The second
				// decode uses that sample size.
				sampledBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);

				options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth,
						ImageUtils.screenHeight - 100);

				options.inJustDecodeBounds = false;
				sampledBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);
				ImageUtils.sourceBitmap = sampledBitmap;

				// create the bitmap for the crop screen
				try {
					// The crop bitmap is decoded from the original picked URI, not from
					// tempPhotoFile. If decoding throws IOException, resizedBitmap keeps its
					// earlier value and CropActivity still opens.
					resizedBitmap = BitmapHelper.decodeSampledBitmap(HomeScreen.this, data.getData(), cropViewWidth,
							cropViewHeight);
					resizedBitmap = BitmapHelper.scaleBitmap(resizedBitmap, (int) cropViewWidth,
							(int) cropViewHeight);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(HomeScreen.this, CropActivity.class);
				startActivityForResult(intent, 7);
			}
			break;

		case 99:
			// The camera has already written into tempPhotoFile, so fixImageOrientation reads that
			// file and then rewrites it in place.
			if (fixImageOrientation(tempPhotoFile.getAbsolutePath()) != null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;

				sampledBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);

				options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth,
						ImageUtils.screenHeight - 100);

				options.inJustDecodeBounds = false;
				sampledBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);
				ImageUtils.sourceBitmap = sampledBitmap;

				// create the bitmap for the crop screen
				try {
					// Here the crop bitmap is decoded from tempPhotoFile, because the camera
					// result carries no picked URI.
					resizedBitmap = BitmapHelper.decodeSampledBitmap(HomeScreen.this, Uri.fromFile(tempPhotoFile), cropViewWidth,
							cropViewHeight);
					resizedBitmap = BitmapHelper.scaleBitmap(resizedBitmap, (int) cropViewWidth,
							(int) cropViewHeight);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(HomeScreen.this, CropActivity.class);
				startActivityForResult(intent, 7);
			}
			break;
		default:
			break;

		}
	}

	/**
	 * Maps the EXIF orientation to degrees: ROTATE_90, 180 and 270 give their own values,
	 * undefined and normal give 0, and every other value gives 90. Any exception shows a toast and
	 * returns null.
	 */
	private String fixImageOrientation(String path) {
		String localPath = null;

		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			int rotate = 0;
			switch (orientation) {
			case ExifInterface.ORIENTATION_UNDEFINED:
			case ExifInterface.ORIENTATION_NORMAL:
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			default:
				rotate = 90;
				break;
			}

			localPath = resizeAndRotateImage(rotate, path);
		} catch (Exception e) {
			Toast.makeText(this, "Error getting image, try again",
					Toast.LENGTH_LONG).show();
			localPath = null;
		}
		return localPath;
	}

	/**
	 * Decodes a screen-sized sample of the file and writes it as a quality-100 JPEG into
	 * tempPhotoFile. When rotation is non-zero, landscape images are also rotated and written
	 * back. Returns the original path on success, or null after a toast.
	 */
	private String resizeAndRotateImage(int rotate, String path) {
		String localPath = null;

		if (rotate <= 0) {
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A bounds-only decode returns no bitmap but fills outWidth and outHeight for the
				// sample-size calculation.
				options.inJustDecodeBounds = true;
				Bitmap bmp = BitmapFactory.decodeFile(path, options);

				options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth,
		                ImageUtils.screenHeight - 100);

				options.inJustDecodeBounds = false;
				bmp = BitmapFactory.decodeFile(path, options);

				FileOutputStream fOut = new FileOutputStream(tempPhotoFile);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
				fOut.close();

				localPath = path;
			} catch (Exception e) {
				Toast.makeText(this, "Error getting image, try again",
						Toast.LENGTH_LONG).show();
				localPath = null;
			}
			return localPath;
		} else {
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				Bitmap bmp = BitmapFactory.decodeFile(path, options);

				options.inSampleSize = ImageUtils.calculateInSampleSize(options, ImageUtils.screenWidth,
		                ImageUtils.screenHeight - 100);

				options.inJustDecodeBounds = false;
				bmp = BitmapFactory.decodeFile(path, options);

				FileOutputStream fOut = new FileOutputStream(tempPhotoFile);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.close();

				// only landscape images are rotated
				Matrix matrix = new Matrix();
				// For example, a 4000 × 3000 sample with rotate 90 is written as 3000 × 4000,
				// while a 3000 × 4000 one is kept as it is.
				if (bmp.getWidth() > bmp.getHeight()) {
					matrix.setRotate(rotate);
					bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
							bmp.getHeight(), matrix, true);
				}

				FileOutputStream fOut1 = new FileOutputStream(tempPhotoFile.getAbsolutePath());
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut1);
				// The extension is whatever follows the last dot, compared without case, so
				// "IMG.JPG" matches the JPEG branch. A name with no dot yields the whole name,
				// neither branch runs, and the source file is left untouched.
				String name = path.substring(path.lastIndexOf("/") + 1);
				String extension = name.substring(name.lastIndexOf(".") + 1);

				// the rotated image overwrites the source file
				FileOutputStream fOut2 = null;

				if (extension.equalsIgnoreCase("png")) {
					fOut2 = new FileOutputStream(path);
					bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut2);
				}
				if (extension.equalsIgnoreCase("jpeg")
						|| extension.equalsIgnoreCase("jpg")) {
					fOut2 = new FileOutputStream(path);
					bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut2);
				}
				fOut1.flush();
				fOut1.close();
				if (fOut2 != null)
					fOut2.close();

				localPath = path;
			} catch (Exception e) {
				Toast.makeText(this, "Error getting image, try again",
						Toast.LENGTH_LONG).show();
				localPath = null;
			}
			return localPath;
		}
	}

	/**
	 * Returns true unless the package manager throws NameNotFoundException for the name.
	 */
	private boolean isPackageInstalled(String packageName) {

		PackageManager pm = getPackageManager();
		boolean isInstalled = true;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
		} catch (NameNotFoundException e) {
			isInstalled = false;
		}
		return isInstalled;
	}

	/**
	 * Integer arithmetic that truncates: at 1080 px wide, 35 becomes 37800 / 720 = 52.
	 */
	private int scaleToScreen(int value) {
		return (screenWidth * value) / 720;
	}

	/**
	 * Tries the market: scheme first and falls back to the https store page when no app handles
	 * market: links.
	 */
	protected void rateUs() {

		String appName = getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + appName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appName)));
		}
	}

	/**
	 * Sends a plain-text share message with the app name and its store link through the system
	 * chooser.
	 */
	private void shareApp() {
		String content = "Hey,I'm using this "
				+ getResources().getString(R.string.app_name)
				+ " app and it is awesome.Just Install this app from PlayStore : https://play.google.com/store/apps/details?id="
				+ getPackageName();

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, content);
		startActivity(Intent.createChooser(share, "Share via..."));
	}

	@Override
	protected void onPause() {
		if (adBanner != null) {
			adBanner.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The banner is paused before the superclass call in onPause and resumed here before the
		// superclass call in onResume.
		if (adBanner != null) {
			adBanner.resume();
		}
		super.onResume();
		// Clearing the flag first means a second onResume does not rebuild the ads again.
		if (needsReload) {
			needsReload = false;

			/* Populates the ads */
			populateAds();
		}
		// Check for the right conditions to show the interstitial ad.
		if (AppConfig.adTrigger == 1 || AppConfig.showAdOnResume) {

			// Both flags are cleared before the ad is shown, so one trigger produces at most one
			// interstitial attempt.
			AppConfig.adTrigger = 0;
			AppConfig.showAdOnResume = false;

			showInterstitialIfLoaded();
		}
	}

	@Override
	protected void onDestroy() {
		if (adBanner != null) {
			adBanner.destroy();
		}
		super.onDestroy();
	}

	/* ad grid view holder and adapter */
	public final class AdViewHolder extends RecyclerView.ViewHolder implements
			OnClickListener {
		ImageView adIcon;
		TextView adName;
		CardView adCard;

		/**
		 * Each holder listens for its own row's clicks. At 1080 px wide, the card is 308 × 322 and
		 * the icon is 180 px square.
		 */
		public AdViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(AdViewHolder.this);
			adIcon = (ImageView) itemView.findViewById(R.id.android_gridview_image_ads);
			adName = (TextView) itemView.findViewById(R.id.appname_gridview_ads);
			adCard = (CardView) itemView.findViewById(R.id.card_view_ads_item);
			FrameLayout.LayoutParams cardAdlp = (FrameLayout.LayoutParams) adCard
					.getLayoutParams();
			cardAdlp.width = (int) (AppConfig.screenWidth / 3.5);
			cardAdlp.height = (int) (AppConfig.screenWidth / 3.35);

			LinearLayout.LayoutParams adIconlp = (LinearLayout.LayoutParams) adIcon
					.getLayoutParams();
			adIconlp.width = AppConfig.screenWidth / 6;
			adIconlp.height = AppConfig.screenWidth / 6;

		}

		@Override
		public void onClick(View view) {
			// The adapter position indexes adUrls, which populateAds keeps aligned with the grid's
			// names.
			int position = getAdapterPosition();
			String url = adUrls.get(position);
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			// As with the top ad, a failed launch of the flagged intent retries the URL with a
			// plain VIEW intent.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}

		}

	}

	/**
	 * The item count comes from the list passed in, which is the same adNames object populateAds
	 * clears and refills. Rows read adAppNames and adNames at the same index.
	 */
	public final class AdGridAdapter extends
			RecyclerView.Adapter {

		private Context context;
		ArrayList<String> names = new ArrayList<String>();

		public AdGridAdapter(Context c, ArrayList<String> name) {
			this.context = c;
			this.names = name;
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View adView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.gridview_item_ads, null);
			return new AdViewHolder(adView);
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			AdViewHolder adViewHolder = (AdViewHolder) holder;
			adViewHolder.adName.setText(adAppNames.get(position));

			try {
				ImageLoader.getInstance().displayImage(
						imageBaseUrl + adNames.get(position),
						adViewHolder.adIcon, HomeScreen.imageOptions,
						new SimpleImageLoadingListener() {
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								// Fades the icon in, using the adapter's context, once the image
								// loader delivers the bitmap.
								view.startAnimation(AnimationUtils.loadAnimation(
										context, R.anim.fadein));
								((ImageView) view).setImageBitmap(loadedImage);
							}

						});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public final int getItemCount() {
			return names.size();
		}
	}
}
