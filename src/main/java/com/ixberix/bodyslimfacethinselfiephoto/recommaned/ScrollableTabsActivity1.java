/*
 * Each tab is filled by addTab with a list of app names read from the appname key of HomeScreen's
 * maps; tapping an entry opens the url key of the same map in a viewing app.
 */
package com.ixberix.bodyslimfacethinselfiephoto.recommaned;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TabHost;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;
import com.ixberix.bodyslimfacethinselfiephoto.Commonclasses.HomeScreen;

import java.util.ArrayList;
import java.util.HashMap;

/* the Recommend screen: a tab for the top apps and one for the others */
public class ScrollableTabsActivity1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// setup() must run before addTab on a TabHost that is found by id outside a TabActivity,
		// or adding a tab fails.
		tabHost.setup();
		addTab(tabHost, getString(R.string.top_apps), HomeScreen.topAdList);
		addTab(tabHost, getString(R.string.other_apps), HomeScreen.otherAdList);
	}

	private void addTab(TabHost tabHost, String title, final ArrayList<HashMap<String, String>> apps) {
		tabHost.addTab(tabHost.newTabSpec(title).setIndicator(title)
				.setContent(new TabHost.TabContentFactory() {
					@Override
					public View createTabContent(String tag) {
						ListView appList = new ListView(ScrollableTabsActivity1.this);
						appList.setAdapter(new SimpleAdapter(ScrollableTabsActivity1.this, apps,
								android.R.layout.simple_list_item_1, new String[] { "appname" },
								new int[] { android.R.id.text1 }));
						appList.setOnItemClickListener(new OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// The position indexes the same list the adapter shows, so the
								// opened link belongs to the tapped name.
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse(apps.get(position).get("url"))));
							}
						});
						return appList;
					}
				}));
	}
}
