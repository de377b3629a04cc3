/*
 * Tests of choosing the storage folder. FilePickerActivity browses a temp folder tree and returns
 * the chosen folder. ChangeStoragePathActivity starts the picker exactly once, saves a returned
 * folder under storage_path in the default preferences, starts the next pick from it, and saves
 * nothing on cancel.
 */
package com.soldelor.transfers.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.soldelor.transfers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoragePathTest {

    /**
     * Null when nothing is saved, the case in which FileUtils falls back to the app's download
     * folder.
     */
    private static String savedPath() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("storage_path", null);
    }

    /**
     * The picker that activity started: there must be exactly one.
     */
    private static Intent onlyPicker(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(ChangeStoragePathActivity.REQUEST_CHOOSE_FOLDER, picker.requestCode);
        // A second queued start here would mean the picker was opened twice.
        assertNull(shadow.getNextStartedActivityForResult());
        return picker.intent;
    }

    @Test
    public void thePickerMovesThroughFoldersAndReturnsTheChosenOne() throws Exception {
        // Builds a fresh tree root/Music/Albums; the temp root has a parent, so the list starts
        // with "..".
        File root = Files.createTempDirectory("picker").toFile();
        File music = new File(root, "Music");
        assertTrue(new File(music, "Albums").mkdirs());
        Intent intent = new Intent("com.genonbeta.intent.action.CHOOSE_DIRECTORY")
                .putExtra("startPath", Uri.fromFile(root).toString())
                .putExtra("activityTitle", "Storage path");
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        assertEquals("Storage path", picker.getTitle().toString());

        ListView list = picker.findViewById(R.id.file_picker_list);
        assertEquals("..", list.getAdapter().getItem(0));
        assertEquals("Music", list.getAdapter().getItem(1));
        // Position 1 is Music, after ".." at 0. Tapping it lists Albums at position 1, under a new
        // ".." entry.
        list.performItemClick(null, 1, 1);
        assertEquals(music.getAbsolutePath(), ((TextView) picker.findViewById(R.id.file_picker_path)).getText().toString());
        assertEquals("Albums", list.getAdapter().getItem(1));
        // Tapping ".." goes back to root; position 1 then enters Music again, and that is the
        // folder chosen.
        list.performItemClick(null, 0, 0);
        assertEquals(root.getAbsolutePath(), ((TextView) picker.findViewById(R.id.file_picker_path)).getText().toString());
        list.performItemClick(null, 1, 1);

        picker.findViewById(R.id.file_picker_choose).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the folder as a file Uri, equal to Uri.fromFile of the chosen folder.
        assertEquals(Uri.fromFile(music), shadowOf(picker).getResultIntent().getParcelableExtra("chosenPath"));
    }

    @Test
    public void aChosenFolderIsSavedAndTheNextPickStartsThere() {
        ChangeStoragePathActivity activity = Robolectric.buildActivity(ChangeStoragePathActivity.class).setup().get();
        Intent picker = onlyPicker(activity);
        assertEquals("com.genonbeta.intent.action.CHOOSE_DIRECTORY", picker.getAction());
        assertEquals("Storage path", picker.getStringExtra("activityTitle"));
        // The first pick starts from the app's Download folder, the same fallback FileUtils uses
        // when no path is saved.
        File appDirectory = RuntimeEnvironment.getApplication().getExternalFilesDir("Download");
        assertEquals(Uri.fromFile(appDirectory).toString(), picker.getStringExtra("startPath"));

        Uri chosen = Uri.fromFile(new File(appDirectory, "Received"));
        // RESULT_OK stores the Uri string, shows a toast and finishes the activity.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("chosenPath", chosen));
        assertEquals(chosen.toString(), savedPath());
        assertEquals("\ud83d\udc4d", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(ChangeStoragePathActivity.class).setup().get();
        // A new activity reads the saved path back as its startPath.
        assertEquals(chosen.toString(), onlyPicker(activity).getStringExtra("startPath"));
    }

    @Test
    public void aCancelledPickSavesNothing() {
        ChangeStoragePathActivity activity = Robolectric.buildActivity(ChangeStoragePathActivity.class).setup().get();
        // A cancel comes with a null intent, and nothing may be saved.
        shadowOf(activity).receiveResult(onlyPicker(activity), Activity.RESULT_CANCELED, null);
        assertNull(savedPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePickerOpensOnceOverStopRestartAndTheResult() {
        ActivityController<ChangeStoragePathActivity> controller = Robolectric.buildActivity(ChangeStoragePathActivity.class).setup();
        ChangeStoragePathActivity activity = controller.get();
        // The picker covers the activity; when it returns, Android restarts the activity and then
        // delivers the result.
        controller.pause().stop().restart();
        // The restart must not have queued a second picker start.
        Intent picker = onlyPicker(activity);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("chosenPath", Uri.parse("file:///sdcard/Transfers")));
        // Resuming after the result must not open the picker again either.
        controller.resume();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The Uri string is stored exactly as it was returned.
        assertEquals("file:///sdcard/Transfers", savedPath());
    }
}
