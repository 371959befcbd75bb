/*
 * Stand-in for the image loader, under the name that HomeScreen calls;
 * it is Universal Image Loader's ImageLoader.
 */
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class d_2 extends ImageLoader {
	private static d_2 instance;

	public static synchronized d_2 a() {
		if (instance == null) {
			instance = new d_2();
		}
		return instance;
	}

	public void a(e_2 config) {
		init(config.configuration);
	}

	public void a(String uri, ImageView view, c_2 options, ImageLoadingListener listener) {
		displayImage(uri, view, options.options, listener);
	}
}
