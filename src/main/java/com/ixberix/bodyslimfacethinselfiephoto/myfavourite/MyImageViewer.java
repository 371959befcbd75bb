/*
 * Decodes each file of the work folder into a thumbnail inside a vertical layout, then shows or
 * hides the no-images text by how many thumbnails were added.
 */
package com.ixberix.bodyslimfacethinselfiephoto.myfavourite;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.AppConfig;
import com.ixberix.bodyslimfacethinselfiephoto.wrpimage.BitmapHelper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/* My Work: the images saved in the work folder, newest first */
public class MyImageViewer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_image_viewer);
		LinearLayout images = (LinearLayout) findViewById(R.id.llImages);
		File[] files = new File(AppConfig.defaultDirectory).listFiles();
		// listFiles() is null for a missing or unreadable folder; an empty array then simply leads
		// to the no-images text.
		if (files == null) {
			files = new File[0];
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		// Each side is requested at half the screen width; sampling by powers of two keeps
		// thumbnails at least that size unless the image itself is smaller.
		int size = getResources().getDisplayMetrics().widthPixels / 2;
		for (File file : files) {
			try {
				Bitmap bitmap = BitmapHelper.decodeSampledBitmap(this, Uri.fromFile(file), size, size);
				// Files that fail to open or do not decode as images are skipped, so the text
				// depends on the views added, not on the files found.
				if (bitmap != null) {
					ImageView image = new ImageView(this);
					image.setAdjustViewBounds(true);
					image.setImageBitmap(bitmap);
					image.setTag(file);
					images.addView(image);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		findViewById(R.id.tvNoImages).setVisibility(images.getChildCount() == 0 ? View.VISIBLE : View.GONE);
	}
}
