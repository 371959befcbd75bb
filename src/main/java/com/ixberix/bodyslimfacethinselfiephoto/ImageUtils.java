/*
 * Resolves the file path behind a picked image's uri and chooses a power-of-two sample size for
 * decoding.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageUtils {
	public static int screenWidth, screenHeight;
	public static Bitmap sourceBitmap;

	/* the file path of a picked image: a file uri's path, or the media store's DATA column */
	public static String getPath(Context context, Uri uri) {
		// A uri that is not a content uri, such as a file uri, gives its path directly; a content
		// uri gives null when the query returns no cursor or no row.
		if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/* the largest power of two that keeps both sides at or above the requested size */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// For 4000 x 3000 asking 1000 x 700: a size of 4 gives 1000 x 750, which is still enough,
		// while 8 would give 500, so 4 is returned; the result is never below 1.
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
