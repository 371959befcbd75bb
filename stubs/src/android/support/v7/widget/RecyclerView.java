/*
 * Stand-in for the support library's RecyclerView (served only as an AAR, which Maven puts
 * on no class path), under the names that HomeScreen calls: it lays out one item view per
 * adapter position, in rows of the layout manager's columns.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
	private GridLayoutManager layoutManager;

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(GridLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void setAdapter(a adapter) {
		removeAllViews();
		LinearLayout row = null;
		for (int position = 0; position < adapter.a(); position++) {
			if (position % layoutManager.spanCount == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			v holder = adapter.a(this);
			holder.position = position;
			adapter.a(holder, position);
			row.addView(holder.itemView, new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/* the view holder */
	public abstract static class v {
		public final View itemView;
		int position = -1;

		public v(View itemView) {
			this.itemView = itemView;
		}

		/* the adapter position */
		public final int d() {
			return position;
		}
	}

	/* the adapter */
	public abstract static class a {
		/* creates a holder */
		public abstract v a(ViewGroup parent);

		/* binds a holder to a position */
		public abstract void a(v holder, int position);

		/* the item count */
		public abstract int a();
	}
}
