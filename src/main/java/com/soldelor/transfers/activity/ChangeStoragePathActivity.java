/*
 * Lets the user pick a storage folder. On creation it opens FilePickerActivity in
 * directory-choosing mode, starting at the application directory. When the picker returns, it
 * saves the chosen path under "storage_path" in the default preferences, shows a short toast and
 * finishes.
 */
package com.soldelor.transfers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.genonbeta.android.framework.io.DocumentFile;
import com.soldelor.transfers.R;
import com.soldelor.transfers.util.FileUtils;

public class ChangeStoragePathActivity extends Activity
{
	public static final int REQUEST_CHOOSE_FOLDER = 1;

	/**
	 * The picker opens once, when the activity is created, starting at the application directory.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		DocumentFile appRoot = FileUtils.getApplicationDirectory(getApplicationContext());

		Intent pathPickerIntent = new Intent(this, FilePickerActivity.class)
				.setAction("com.genonbeta.intent.action.CHOOSE_DIRECTORY")
				.putExtra("startPath", appRoot.getUri().toString())
				.putExtra("activityTitle", getString(R.string.text_storagePath));

		// The request code lets onActivityResult recognise the picker's reply.
		startActivityForResult(pathPickerIntent, REQUEST_CHOOSE_FOLDER);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick, missing data or a missing chosenPath extra skips saving, but the
		// activity still finishes below.
		if (data != null && resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_FOLDER
				&& data.hasExtra("chosenPath")) {
			// The chosenPath extra is stored as its toString() text.
			getDefaultPreferences().edit().putString("storage_path", data
							.getParcelableExtra("chosenPath")
							.toString())
					.apply();
			Toast.makeText(this, "\ud83d\udc4d", Toast.LENGTH_SHORT).show();
		}

		// Finishes whatever the result, so this activity lasts for a single pick.
		finish();
	}
}
