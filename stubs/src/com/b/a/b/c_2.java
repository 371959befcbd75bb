/*
 * Stand-in for the image loader's display options, under the name that HomeScreen calls;
 * it hands on to Universal Image Loader's DisplayImageOptions.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class c_2 {
	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	/* the options builder */
	public static final class a {
		/* image while loading, for an empty uri, on failure */
		public int a, b, c;
		/* cache in memory, cache on disk */
		public boolean h, i;

		public c_2 a() {
			return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a)
					.showImageForEmptyUri(b).showImageOnFail(c).cacheInMemory(h)
					.cacheOnDisk(i).build());
		}
	}
}
