/*
 * Stand-in for the support library's GridLayoutManager (served only as an AAR):
 * it holds the column count that the RecyclerView stand-in lays out.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Not a LayoutManager here; the library class extends LinearLayoutManager.
 */
public class GridLayoutManager {
	final int spanCount;

	public GridLayoutManager(Context context, int spanCount) {
		this.spanCount = spanCount;
	}
}
