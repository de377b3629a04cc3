/*
 * A folder browser. onCreate reads the title and startPath extras, then showDirectory fills the
 * list with the sub-folders of the current folder. Tapping a name goes into that folder, tapping
 * ".." goes to its parent, and the choose button returns the folder now shown. mDirectory is the
 * one piece of state that links the list, the path label and the result.
 */
package com.soldelor.transfers.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soldelor.transfers.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user move through folders from startPath and choose one. For the action
 * com.genonbeta.intent.action.CHOOSE_DIRECTORY it returns RESULT_OK with the chosen folder's Uri
 * under chosenPath; leaving without a choice returns RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity
{
	/**
	 * Put at the top of the list and matched on click, so that a tap goes up instead of into a
	 * folder.
	 */
	public static final String PARENT_FOLDER = "..";

	private File mDirectory;
	private TextView mPathText;
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_picker);

		setTitle(getIntent().getStringExtra("activityTitle"));

		mPathText = findViewById(R.id.file_picker_path);
		mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

		ListView listView = findViewById(R.id.file_picker_list);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				String name = mAdapter.getItem(position);
				// The list holds names only, so the File is rebuilt from mDirectory; for example,
				// with /root shown, tapping Music opens /root/Music.
				showDirectory(PARENT_FOLDER.equals(name) ? mDirectory.getParentFile() : new File(mDirectory, name));
			}
		});

		findViewById(R.id.file_picker_choose).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Returns whatever folder is on screen, which is the start folder if the user
				// never moved.
				setResult(RESULT_OK, new Intent().putExtra("chosenPath", Uri.fromFile(mDirectory)));
				finish();
			}
		});

		showDirectory(new File(Uri.parse(getIntent().getStringExtra("startPath")).getPath()));
	}

	/**
	 * Lists the sub-folders of directory, after ".." when it has a parent.
	 */
	private void showDirectory(File directory)
	{
		mDirectory = directory;
		mPathText.setText(directory.getAbsolutePath());

		ArrayList<String> names = new ArrayList<>();
		// listFiles returns null when the folder can't be read, and then the list is empty apart
		// from a possible ".." entry.
		File[] folders = directory.listFiles(File::isDirectory);

		if (folders != null)
			for (File folder : folders)
				names.add(folder.getName());

		// A null comparator means natural String order, which is case-sensitive, so names starting
		// with a capital letter come before lowercase ones.
		names.sort(null);

		// Added after sorting so that ".." stays at index 0; the filesystem root has no parent and
		// gets no ".." entry.
		if (directory.getParentFile() != null)
			names.add(0, PARENT_FOLDER);

		mAdapter.clear();
		mAdapter.addAll(names);
	}
}
