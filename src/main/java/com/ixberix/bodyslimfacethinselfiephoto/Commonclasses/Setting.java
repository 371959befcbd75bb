/*
 * Lets the user edit the folder that edited photos are saved in, and refuses a blank name.
 */
package com.ixberix.bodyslimfacethinselfiephoto.Commonclasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.ChangeBody.SpringHeight.BodyShaperphotoeditor.R;

public class Setting extends Activity implements OnClickListener {
	EditText folderEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		folderEdit = (EditText) findViewById(R.id.etFolder);
		folderEdit.setText(Preferencemanager.getDefaultDirectory());
		findViewById(R.id.btnSave).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimming first means a name of only spaces counts as empty; it is refused with a toast
		// and the screen stays open.
		String folder = folderEdit.getText().toString().trim();
		if (folder.length() == 0) {
			Toast.makeText(this, R.string.folder_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		Preferencemanager.setDefaultDirectory(folder);
		// Also updated in memory, so screens that read AppConfig see the new folder without
		// reloading preferences.
		AppConfig.defaultDirectory = folder;
		finish();
	}
}
