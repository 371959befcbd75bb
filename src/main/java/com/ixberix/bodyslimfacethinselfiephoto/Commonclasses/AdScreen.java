/*
 * Exit screen: lists recommended app names from HomeScreen, opens the matching link when one is
 * tapped, and asks whether to leave. Yes closes all of the app's screens; No closes only this one.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;

/* the exit screen: the recommended apps and the exit question */
public class AdScreen extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_screen);
		ListView adList = (ListView) findViewById(R.id.adList);
		// A tap opens the entry of HomeScreen.adUrls at the tapped position, so adAppNames and
		// adUrls must stay parallel, with the name and the link of each app at the same index.
		adList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				HomeScreen.adAppNames));
		adList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HomeScreen.adUrls.get(position))));
			}
		});
		findViewById(R.id.btnYes).setOnClickListener(this);
		findViewById(R.id.btnNo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnYes) {
			// closes the app's screens
			finishAffinity();
		} else {
			finish();
		}
	}
}
