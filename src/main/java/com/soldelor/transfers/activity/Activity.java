/*
 * Gives each subclass the default SharedPreferences, the same store that FileUtils reads
 * storage_path from.
 */
package com.soldelor.transfers.activity;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Base of the app's own screens.
 */
public class Activity extends android.app.Activity
{
	public SharedPreferences getDefaultPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(this);
	}
}
