/*
 * Drives the home screen and its recommended-app screens under Robolectric and checks that the app
 * feed fills HomeScreen's static lists, the top ad, the grid, the tabbed lists and the exit list,
 * and that each tap starts an intent carrying that app's url. Every test first waits, through
 * loadedHome, for the top ad to show before it reads the static lists. Taps are checked through
 * nextStartedActivity, which gives the next intent the app started. The tabs and exit screens are
 * then built by hand from those intents. The last test calls JsonParser directly, once against the
 * feed and twice against addresses that give no JSON.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.AdScreen;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;
import com.ixberix.bodyslimfacethinselfiephoto.recommaned.JsonParser;
import com.ixberix.bodyslimfacethinselfiephoto.recommaned.ScrollableTabsActivity1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RecommendedAppsTest extends AppTestCase {

	/**
	 * The top ad becomes visible only once the feed has been shown, so waiting for it lets the
	 * tests read topAdList and the other static lists.
	 */
	private HomeScreen loadedHome() throws Exception {
		final HomeScreen home = openedBefore();
		waitFor(() -> home.findViewById(R.id.lineartopAd).getVisibility() == View.VISIBLE);
		return home;
	}

	@Test
	public void theGridAndTheTopAdShowTheFeedAndOpenTheStoreLinks() throws Exception {
		HomeScreen home = loadedHome();
		// this app left out; the featured apps (uid 1 to 3) first; icon type 2 in otherAdList
		List<HashMap<String, String>> top = HomeScreen.topAdList;
		assertEquals(5, top.size());
		// Index 0 and index 2 both having a uid of at most 3 means all three featured apps come
		// ahead of the rest.
		assertTrue(Integer.parseInt(top.get(0).get("uid")) <= 3);
		assertTrue(Integer.parseInt(top.get(2).get("uid")) <= 3);
		assertEquals(2, HomeScreen.otherAdList.size());

		TextView topName = home.findViewById(R.id.topadname);
		assertEquals(top.get(0).get("appname"), topName.getText().toString());
		home.findViewById(R.id.lineartopAd).performClick();
		// The tap must start an intent whose data is the url of entry 0, the same app the top ad
		// names.
		assertEquals(top.get(0).get("url"), nextStartedActivity().getDataString());

		LinearLayout grid = home.findViewById(R.id.recyler_grid_ads);
		// The grid holds rows of three, so list position 3 is child 0 of row 1: 3 / 3 = 1 and 3 %
		// 3 = 0.
		View fourth = ((LinearLayout) grid.getChildAt(1)).getChildAt(0);
		TextView fourthName = fourth.findViewById(R.id.appname_gridview_ads);
		assertEquals(top.get(3).get("appname"), fourthName.getText().toString());
		fourth.performClick();
		assertEquals(top.get(3).get("url"), nextStartedActivity().getDataString());

		final ImageView icon = fourth.findViewById(R.id.android_gridview_image_ads);
		// The icon counts as loaded only when a decoded bitmap 48 pixels wide has replaced the
		// placeholder.
		waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 48);
	}

	@Test
	public void recommendListsBothListsInTabsAndNeedsTheNetwork() throws Exception {
		HomeScreen home = loadedHome();
		home.findViewById(R.id.frmrecomand).performClick();
		// Robolectric records the started intent without opening the activity, so the test builds
		// ScrollableTabsActivity1 from that intent.
		ScrollableTabsActivity1 tabs = Robolectric
				.buildActivity(ScrollableTabsActivity1.class, nextStartedActivity()).setup().get();
		TabHost tabHost = tabs.findViewById(android.R.id.tabhost);
		// After setup the first tab is current, and it lists topAdList as five rows.
		ListView topList = (ListView) tabHost.getCurrentView();
		assertEquals(5, topList.getAdapter().getCount());
		// Clicking position 1 with id 1 and no view must open the url of topAdList entry 1.
		topList.performItemClick(null, 1, 1);
		assertEquals(HomeScreen.topAdList.get(1).get("url"), nextStartedActivity().getDataString());
		tabHost.setCurrentTab(1);
		ListView otherList = (ListView) tabHost.getCurrentView();
		// The second tab's adapter returns items equal to the otherAdList maps.
		assertEquals(HomeScreen.otherAdList.get(0), otherList.getAdapter().getItem(0));

		// Once offline, the same button must only show a toast and start no activity.
		goOffline();
		home.findViewById(R.id.frmrecomand).performClick();
		assertEquals("Internet Not Available", ShadowToast.getTextOfLatestToast());
		assertNull(nextStartedActivity());
	}

	@Test
	public void theExitScreenShowsTheAppsAndAsksBeforeClosing() throws Exception {
		// Back on the home screen opens AdScreen instead of only closing.
		loadedHome().onBackPressed();
		AdScreen exit = Robolectric.buildActivity(AdScreen.class, nextStartedActivity()).setup().get();
		ListView apps = exit.findViewById(R.id.adList);
		// The exit list shows adAppNames, and adUrls holds the url at the same position.
		assertEquals(HomeScreen.adAppNames.get(2), apps.getAdapter().getItem(2));
		apps.performItemClick(null, 2, 2);
		assertEquals(HomeScreen.adUrls.get(2), nextStartedActivity().getDataString());

		exit.findViewById(R.id.btnNo).performClick();
		assertTrue(exit.isFinishing());
		// The first AdScreen is already finishing, so the Yes button is tried on a fresh one built
		// without an intent.
		exit = Robolectric.buildActivity(AdScreen.class).setup().get();
		exit.findViewById(R.id.btnYes).performClick();
		assertTrue(exit.isFinishing());
	}

	@Test
	public void aFailedRequestGivesAnEmptyObject() throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", "1"));
		JsonParser parser = new JsonParser();
		assertEquals(1, parser.makeHttpRequest(HomeScreen.productsUrl, "GET", params).getInt("success"));
		// A request that cannot connect must not throw; it must give an empty JSON object.
		assertEquals(0, parser.makeHttpRequest("http://127.0.0.1:1/", "GET", params).length());
		// A response that is not JSON, either icon bytes or a 404, must give an empty object too.
		assertEquals(0, parser.makeHttpRequest(HomeScreen.imageBaseUrl + "blur.png", "GET", params).length());
	}
}
