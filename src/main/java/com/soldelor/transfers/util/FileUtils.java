package com.soldelor.transfers.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.genonbeta.android.framework.io.DocumentFile;

import java.io.File;

public class FileUtils
{
	/**
	 * The folder saved under storage_path in the default preferences, else the app's default
	 * download folder.
	 */
	public static DocumentFile getApplicationDirectory(Context context)
	{
		String path = PreferenceManager.getDefaultSharedPreferences(context).getString("storage_path", null);

		if (path != null)
			return DocumentFile.fromFile(new File(Uri.parse(path).getPath()));

		return DocumentFile.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
	}
}
