/*
 * Shows the tutorial layout; its close button, the only view given a listener, finishes the screen
 * and returns to the one that started it.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;

public class IntroActivity extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		findViewById(R.id.btnIntroClose).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
