/*
 * Stand-in for the support library's RecyclerView (served only as an AAR, which Maven puts
 * on no class path), with the members that HomeScreen calls: it lays out one item view per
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

	/**
	 * Ignored here, unlike in the library.
	 */
	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setLayoutManager(GridLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	public void setAdapter(Adapter adapter) {
		removeAllViews();
		LinearLayout row = null;
		for (int position = 0; position < adapter.getItemCount(); position++) {
			if (position % layoutManager.spanCount == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			// Each position gets a new holder at once, always with view type 0, whereas the
			// library creates and recycles holders lazily.
			ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			holder.position = position;
			adapter.onBindViewHolder(holder, position);
			row.addView(holder.itemView, new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;
		int position = -1;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		public final int getAdapterPosition() {
			return position;
		}
	}

	public abstract static class Adapter {
		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public abstract int getItemCount();
	}
}
