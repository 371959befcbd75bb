/*
 * Crop screen: shows HomeScreen.resizedBitmap unscaled at the view's origin under a yellow frame,
 * so touches, the frame and the bitmap share one pixel space. Done writes the framed pixels as a
 * JPEG into AppConfig.defaultDirectory and finishes with RESULT_OK.
 */
package com.ixberix.bodyslimfacethinselfiephoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.AppConfig;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/* shows the picked photo with a crop frame, and saves the part in the frame to the work folder */
public class CropActivity extends Activity implements OnClickListener {
	CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		cropView = (CropView) findViewById(R.id.cropView);
		cropView.setBitmap(HomeScreen.resizedBitmap);
		findViewById(R.id.btnCropDone).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// mkdirs() leaves an existing folder alone, and the millisecond timestamp gives each save
		// its own file name.
		File folder = new File(AppConfig.defaultDirectory);
		folder.mkdirs();
		File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			cropView.crop().compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			Toast.makeText(this, getString(R.string.crop_saved, file.getAbsolutePath()),
					Toast.LENGTH_LONG).show();
			setResult(RESULT_OK);
			finish();
		} catch (IOException e) {
			Toast.makeText(this, "Error saving image, try again", Toast.LENGTH_LONG).show();
		}
	}

	/* the photo and its crop frame: a drag at the frame's bottom-right corner resizes it, elsewhere moves it */
	public static class CropView extends View {
		/**
		 * HANDLE is the radius in pixels around the bottom-right corner within which a touch
		 * starts a resize; MIN_SIZE is the smallest width and height a resize can leave.
		 */
		private static final int HANDLE = 48, MIN_SIZE = 16;
		final Rect frame = new Rect();
		private final Paint paint = new Paint();
		private Bitmap bitmap;
		private float lastX, lastY;
		private boolean resizing;

		public CropView(Context context, AttributeSet attrs) {
			super(context, attrs);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.YELLOW);
		}

		void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
			int width = bitmap.getWidth(), height = bitmap.getHeight();
			// The frame starts over the middle half of each side: a 200 x 100 bitmap gets (50,
			// 25)-(150, 75).
			frame.set(width / 4, height / 4, width * 3 / 4, height * 3 / 4);
		}

		Bitmap crop() {
			return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(bitmap, 0, 0, null);
			canvas.drawRect(frame, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int dx = (int) (event.getX() - lastX), dy = (int) (event.getY() - lastY);
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				// The down event picks resize or move for the whole gesture. Its own dx and dy go
				// unused, because lastX and lastY still hold where the previous gesture ended.
				resizing = Math.hypot(event.getX() - frame.right, event.getY() - frame.bottom) < HANDLE;
			} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
				if (resizing) {
					// Only the right and bottom edges move; each stays at least MIN_SIZE past the
					// opposite edge and inside the bitmap.
					frame.right = clamp(frame.right + dx, frame.left + MIN_SIZE, bitmap.getWidth());
					frame.bottom = clamp(frame.bottom + dy, frame.top + MIN_SIZE, bitmap.getHeight());
				} else {
					// A move keeps the size and clamps left to between 0 and the bitmap width
					// minus the frame width, so the frame stops at the edges and crop() always
					// fits.
					frame.offsetTo(clamp(frame.left + dx, 0, bitmap.getWidth() - frame.width()),
							clamp(frame.top + dy, 0, bitmap.getHeight() - frame.height()));
				}
				invalidate();
			}
			lastX = event.getX();
			lastY = event.getY();
			return true;
		}

		private static int clamp(int value, int min, int max) {
			return Math.max(min, Math.min(value, max));
		}
	}
}
