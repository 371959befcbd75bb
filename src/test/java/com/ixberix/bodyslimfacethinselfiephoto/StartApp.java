/*
 * Runs its steps in a fixed order: launch, wait until the grid has rows, sleep, then drain the
 * main looper so pending updates run before the window is read. Only after that does it walk the
 * decor view for text and draw the view into a bitmap.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/*
 * The start, not a test (the test command leaves it out): Robolectric launches HomeScreen as the
 * launcher does, with the catalog stand-in serving its apps; it prints what the home screen shows
 * and writes a screenshot to target/home-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp-xhdpi")
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		HomeScreen home = launch().get();
		final LinearLayout grid = home.findViewById(R.id.recyler_grid_ads);
		// The grid stays empty until its adapter has been set, so this wait is the earliest point
		// at which the apps are on screen.
		waitFor(() -> grid.getChildCount() > 0);
		// give the icons time to load
		Thread.sleep(1500);
		// Runs the tasks that queued up on the main looper during the sleep, so they take effect
		// before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		View screen = home.getWindow().getDecorView();
		System.out.println("The home screen shows:");
		print(screen);
		// The bitmap takes the window's size, which comes from the @Config qualifiers: 360dp at
		// xhdpi, a 2x scale, is 720 pixels wide.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// FileOutputStream creates no folders, so the target folder must already exist.
		FileOutputStream out = new FileOutputStream("target/home-screen.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/home-screen.png");
	}

	private static void print(View view) {
		// isShown also needs every parent to be visible, so text in hidden parts of the layout is
		// skipped; buttons print too, since they are TextViews.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// The loop condition checks the type first, so a plain View runs zero iterations and ends
		// the recursion.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
