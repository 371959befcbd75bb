/*
 * Robolectric tests of the photo path: taking a camera photo or picking a gallery image, turning
 * it upright by its EXIF orientation, cropping it and saving the crop, listing the saved work, and
 * the sample-size rule. A content provider registered under the media store authority answers the
 * scan that the camera intent triggers. Helpers write blank JPEGs of a chosen size and
 * orientation.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.AppConfig;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;
import com.ixberix.bodyslimfacethinselfiephoto.myfavourite.MyImageViewer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make Robolectric really encode and decode JPEGs, so the tests can check the
 * pixel sizes of saved and decoded images.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest extends AppTestCase {

	/*
	 * Stand-in for the device's media store, which Robolectric lacks: Android asks it to scan the
	 * file that the camera intent of an app targeting SDK 23 names, and hands the camera the uri
	 * that it answers; this one answers the file's own uri.
	 */
	public static final class MediaStoreStandIn extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void addMediaStore() {
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
	}

	private static File jpeg(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// A blank ARGB bitmap at quality 90 is enough, since only the size and EXIF data matter to
		// these tests.
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/* a landscape photo taken upright */
	private static File takenUpright(File file) throws Exception {
		ExifInterface exif = new ExifInterface(jpeg(file, 200, 100).getAbsolutePath());
		// The pixels are 200 x 100, but the EXIF tag says rotate 90, so read upright the photo is
		// 100 wide and 200 tall.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
		exif.saveAttributes();
		return file;
	}

	/* picks the image in the gallery and returns what HomeScreen starts with it */
	private Intent pickFromGallery(File image) {
		HomeScreen home = openedBefore();
		home.findViewById(R.id.frmOpenGallery).performClick();
		// Hands the picked file's uri back to HomeScreen as the gallery's result; the returned
		// intent is null when HomeScreen started nothing.
		shadowOf(home).receiveResult(nextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		return nextStartedActivity();
	}

	@Test
	public void aCameraPhotoIsTurnedUprightAndOpensTheCropScreen() throws Exception {
		HomeScreen home = openedBefore();
		home.findViewById(R.id.frmOpenCamera).performClick();
		Intent capture = nextStartedActivity();
		assertEquals(Uri.fromFile(HomeScreen.tempPhotoFile), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		// The photo is written to the file only after the capture intent has named it, as a camera
		// would.
		takenUpright(HomeScreen.tempPhotoFile);
		shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);

		assertEquals(CropActivity.class.getName(), nextStartedClass());
		assertEquals(100, ImageUtils.sourceBitmap.getWidth());
		// Upright, the photo is twice as tall as it is wide, and the resized copy keeps that ratio
		// within 2 pixels of rounding.
		assertEquals(2 * HomeScreen.resizedBitmap.getWidth(), HomeScreen.resizedBitmap.getHeight(), 2);
	}

	@Test
	public void aGalleryPickOpensTheCropScreenAndAnUnreadableOneSaysSo() throws Exception {
		Intent crop = pickFromGallery(jpeg(new File(app.getCacheDir(), "picked.jpg"), 90, 120));
		assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
		assertEquals(90, ImageUtils.sourceBitmap.getWidth());
		// A 90 x 120 pick has sides in the ratio 3 : 4, and the resized copy keeps it within 4.
		assertEquals(3 * HomeScreen.resizedBitmap.getHeight(), 4 * HomeScreen.resizedBitmap.getWidth(), 4);

		assertNull(pickFromGallery(new File(app.getCacheDir(), "missing.jpg")));
		assertEquals("Error getting image, try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTurnedGalleryPhotoIsReadUprightAndItsFileKept() throws Exception {
		// The .jfif name is still read as a JPEG and turned upright by its EXIF tag, and the
		// unchanged length shows the picked file was not rewritten.
		File picked = takenUpright(new File(app.getCacheDir(), "picked.jfif"));
		long length = picked.length();
		assertEquals(CropActivity.class.getName(), pickFromGallery(picked).getComponent().getClassName());
		assertEquals(100, ImageUtils.sourceBitmap.getWidth());
		assertEquals(length, picked.length());
	}

	@Test
	public void theCropScreenSavesTheFramedPartToTheWorkFolder() throws Exception {
		Intent open = pickFromGallery(jpeg(new File(app.getCacheDir(), "picked.jpg"), 90, 120));
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, open).setup().get();
		CropActivity.CropView view = crop.cropView;
		// A move keeps the frame's size, so only the corner drag of 15 x 5 should add to it.
		int width = view.frame.width(), height = view.frame.height();
		// move the frame, then drag its corner out
		drag(view, view.frame.centerX(), view.frame.centerY(), -10, -20);
		drag(view, view.frame.right, view.frame.bottom, 15, 5);
		crop.findViewById(R.id.btnCropDone).performClick();

		File[] saved = new File(AppConfig.defaultDirectory).listFiles();
		Bitmap part = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
		assertEquals(width + 15, part.getWidth());
		assertEquals(height + 5, part.getHeight());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
	}

	private static void drag(View view, float x, float y, float dx, float dy) {
		// One down at (x, y) and one move to (x + dx, y + dy) make a whole drag, because CropView
		// acts on each event's change from the previous one.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
	}

	@Test
	public void myWorkShowsTheSavedImagesNewestFirstOrSaysThereAreNone() throws Exception {
		openedBefore().findViewById(R.id.frmmywork).performClick();
		Intent open = nextStartedActivity();
		MyImageViewer viewer = Robolectric.buildActivity(MyImageViewer.class, open).setup().get();
		// With the work folder empty, the no-images text shows.
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.tvNoImages).getVisibility());

		File newer = jpeg(new File(AppConfig.defaultDirectory, "IMG_2.jpg"), 30, 40);
		// IMG_1 is written last but dated a minute earlier, so the order must follow the modified
		// time, not the name or the write order.
		jpeg(new File(AppConfig.defaultDirectory, "IMG_1.jpg"), 40, 30).setLastModified(newer.lastModified() - 60000);
		viewer = Robolectric.buildActivity(MyImageViewer.class, open).setup().get();
		LinearLayout images = viewer.findViewById(R.id.llImages);
		assertEquals(2, images.getChildCount());
		assertEquals(newer, images.getChildAt(0).getTag());
	}

	@Test
	public void theSampleSizeIsTheLargestPowerOfTwoThatKeepsTheRequestedSize() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 4000;
		options.outHeight = 3000;
		// 4000 / 4 = 1000 and 3000 / 4 = 750 still meet 1000 x 700, while 8 would give only 500 x
		// 375.
		assertEquals(4, ImageUtils.calculateInSampleSize(options, 1000, 700));
		// The requested height is above the image's 3000, so even sampling by 2 falls short and 1
		// is returned.
		assertEquals(1, ImageUtils.calculateInSampleSize(options, 4000, 3001));
	}
}
