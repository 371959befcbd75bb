/*
 * Decodes uris into memory-sized bitmaps, scales bitmaps to fit a box and converts dp to pixels.
 */
package com.ixberix.bodyslimfacethinselfiephoto.wrpimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixberix.bodyslimfacethinselfiephoto.ImageUtils;

import java.io.IOException;
import java.io.InputStream;

public class BitmapHelper {

	/* decodes the image at uri, sampled down to about the requested size */
	public static Bitmap decodeSampledBitmap(Context context, Uri uri, float reqWidth, float reqHeight)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size and allocates no pixels, so the sample size is
		// known before the real decode.
		options.inJustDecodeBounds = true;
		InputStream in = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		options.inSampleSize = ImageUtils.calculateInSampleSize(options, (int) reqWidth, (int) reqHeight);
		options.inJustDecodeBounds = false;
		in = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
		in.close();
		return bitmap;
	}

	/* scales the bitmap to fit in width x height, keeping its aspect ratio */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		// Fitting 200 x 100 into 100 x 100 gives ratio min(0.5, 1) = 0.5 and a 100 x 50 result;
		// max(1, ...) keeps each side at least one pixel.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
				Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
	}

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
