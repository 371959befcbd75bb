/*
 * Robolectric tests of HomeScreen's launch work and menu buttons, and of the reminder, setting and
 * exit screens that those buttons and alarms lead to. Each test drives real activities and checks,
 * through Robolectric shadows, the intents, preferences, notifications, dialogs and alarms they
 * leave behind.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.*;
import com.ixberix.bodyslimfacethinselfiephoto.Tutorial.IntroActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTestCase {

	/**
	 * Returns the earliest scheduled alarm, or null when none is set.
	 */
	private ScheduledAlarm alarm() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	@Test
	public void openingTheAppLaysItOutCountsTheOpenAndSetsTheDailyAlarm() {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification with id 1, the reminder's id, is posted first so the launch can be seen
		// removing it.
		notifications.notify(1, new Notification());
		HomeScreen home = launch().get();

		int width = home.getResources().getDisplayMetrics().widthPixels;
		// The button is sized against a 720-pixel design width: a 1080-pixel screen gets 1080 *
		// 300 / 720 = 450.
		assertEquals(width * 300 / 720, home.findViewById(R.id.frmOpenCamera).getLayoutParams().width);
		assertEquals(1, Preferencemanager.getOpenCount());
		assertEquals(0, shadowOf(notifications).size());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm().getTriggerAtMs());
		// The alarm fires at hour 21, repeats daily and delivers to AlarmReceiver.
		assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(AlarmManager.INTERVAL_DAY, alarm().getIntervalMs());
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm().operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void theTutorialOpensOnTheFirstOpenOnlyAndItsButtonClosesIt() {
		// The first launch finds an open count of 0 and starts the tutorial; the second launch,
		// with the count saved by the first, starts nothing.
		launch();
		Intent intro = nextStartedActivity();
		assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
		launch();
		assertNull(nextStartedActivity());

		IntroActivity tutorial = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
		tutorial.findViewById(R.id.btnIntroClose).performClick();
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void shareOffersTheAppNameAndItsStoreLink() {
		HomeScreen home = openedBefore();
		home.findViewById(R.id.frmShareWithFriends).performClick();
		Intent chooser = nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(home.getString(R.string.app_name)));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + home.getPackageName()));
	}

	@Test
	public void rateUsOpensTheStorePageAndFallsBackToTheWebPage() {
		HomeScreen home = openedBefore();
		String page = "details?id=" + home.getPackageName();
		home.findViewById(R.id.frmRateUs).performClick();
		// Robolectric starts any intent by default, so this first click only shows that the market
		// uri is tried first.
		assertEquals(Uri.parse("market://" + page), nextStartedActivity().getData());

		// without a store app, only the web page resolves
		Uri web = Uri.parse("https://play.google.com/store/apps/" + page);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// From here on, starting an intent with no matching activity throws, so the market uri
		// fails and the click must fall back to the registered web page.
		shadowOf(app).checkActivities(true);
		home.findViewById(R.id.frmRateUs).performClick();
		assertEquals(web, nextStartedActivity().getData());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		HomeScreen home = openedBefore();
		home.findViewById(R.id.frmmoreapp).performClick();
		Intent intent = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The developer name comes from a string resource appended to the store's developer-page
		// url.
		assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.developerName),
				intent.getDataString());
	}

	@Test
	public void settingChangesTheWorkFolderAndRefusesAnEmptyOne() {
		openedBefore().findViewById(R.id.frmsetting).performClick();
		Setting setting = Robolectric.buildActivity(Setting.class, nextStartedActivity()).setup().get();
		EditText folder = setting.findViewById(R.id.etFolder);
		assertEquals(AppConfig.defaultDirectory, folder.getText().toString());

		// A single space trims to empty: the save is refused with a toast and the saved folder
		// stays as before.
		folder.setText(" ");
		setting.findViewById(R.id.btnSave).performClick();
		assertEquals(setting.getString(R.string.folder_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(AppConfig.defaultDirectory, Preferencemanager.getDefaultDirectory());

		// A real name, with spaces inside it, is written both to the preferences and to AppConfig.
		folder.setText("/sdcard/My Slim Photos");
		setting.findViewById(R.id.btnSave).performClick();
		assertEquals("/sdcard/My Slim Photos", Preferencemanager.getDefaultDirectory());
		assertEquals("/sdcard/My Slim Photos", AppConfig.defaultDirectory);
	}

	@Test
	public void theBackKeyOpensTheExitScreenOnlineAndAsksOffline() {
		HomeScreen home = openedBefore();
		home.onBackPressed();
		// Robolectric's default network is connected, so the back key opens the exit screen.
		assertEquals(AdScreen.class.getName(), nextStartedClass());

		goOffline();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.sure_exit), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks reach their listener through a message on the main looper, so
		// idle() runs it before the check.
		idle();
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void theDailyReminderIsPostedOnlyOnDaysTheAppWasNotOpened() throws Exception {
		openedBefore();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The launch saved today's day, so firing the alarm now posts nothing.
		alarm().operation.send();
		idle();
		assertEquals(0, shadowOf(notifications).size());

		// Saves a day that surely differs from today: 2 when today is the 1st, otherwise 1.
		Preferencemanager.setSavedDay(Calendar.getInstance().get(Calendar.DATE) == 1 ? 2 : 1);
		alarm().operation.send();
		idle();
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HomeScreen.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void adsNeverLoadSoNoneShowsAndTheHomeScreenRuns() {
		Preferencemanager.setOpenCount(1);
		ActivityController<HomeScreen> controller = launch();
		// No ad ever finishes loading in the test, so isLoaded() is false.
		assertFalse(AppConfig.interstitialAd.isLoaded());
		AppConfig.showAdOnResume = true;
		// A resume with showAdOnResume set clears the flag even though no ad can show.
		controller.pause().resume();
		assertFalse(AppConfig.showAdOnResume);
		controller.get().findViewById(R.id.frmmoreapp).performClick();
		assertEquals(Intent.ACTION_VIEW, nextStartedActivity().getAction());
		// Only the developer page was started, with no ad screen before or after it.
		assertNull(nextStartedActivity());
	}
}
