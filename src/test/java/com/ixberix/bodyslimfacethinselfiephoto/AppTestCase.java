/*
 * Base class for the Robolectric tests. Before each test it points HomeScreen's product and image
 * urls at a catalog server started from the stubs/catalog folder. It also offers helpers to launch
 * HomeScreen as the launcher does, cut the network, run the main looper, wait for background work
 * and read the activities the app started.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.Preferencemanager;

import catalog.CatalogServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/* starts the catalog stand-in and opens HomeScreen as the launcher does */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/**
	 * Static, so the server starts only the first time and every later test reuses the base url it
	 * returned.
	 */
	private static String catalog;
	protected Application app;

	@Before
	public void pointAtCatalog() throws Exception {
		if (catalog == null) {
			catalog = CatalogServer.start(new File("stubs/catalog"));
		}
		HomeScreen.productsUrl = catalog + "get_all_products.php";
		HomeScreen.imageBaseUrl = catalog + "image/";
		app = RuntimeEnvironment.getApplication();
	}

	protected static ActivityController<HomeScreen> launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(HomeScreen.class, launcher).setup();
	}

	/* the home screen of an app opened before, with no tutorial in the way */
	protected static HomeScreen openedBefore() {
		// An open count above zero makes HomeScreen skip the tutorial, as the tutorial test shows.
		Preferencemanager.setOpenCount(1);
		return launch().get();
	}

	protected void goOffline() {
		// With no active network the app takes its offline paths.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* idles the main looper until work of other threads makes the condition hold */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about ten seconds, before the assertion fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	protected Intent nextStartedActivity() {
		// Each call removes and returns one started intent, or gives null once none are left.
		return shadowOf(app).getNextStartedActivity();
	}

	protected String nextStartedClass() {
		return nextStartedActivity().getComponent().getClassName();
	}
}
