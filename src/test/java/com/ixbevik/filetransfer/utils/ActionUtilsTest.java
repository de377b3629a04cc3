/*
 * Checks the back-press counter in ActionUtils over four calls, each on a fresh main screen. The
 * first and fourth calls show the more-apps dialog and leave the screen open; the second and third
 * finish the screen without it. Each outcome is written as a word, with "?" for any mixed result,
 * so one string compare checks the whole order.
 */
package com.ixbevik.filetransfer.utils;

import android.app.Activity;

import com.ixbevik.filetransfer.TestApp;
import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.ixbevik.filetransfer.ma.MoreAppDialog;
import com.ixbevik.filetransfer.ma.RemotesMoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActionUtilsTest {

    @Test
    public void backShowsMoreAppsOnTheFirstCallAndEveryThirdAfter() {
        TestApp.reset();
        TestApp.startApp();
        StringBuilder outcomes = new StringBuilder();
        for (int call = 0; call < 4; call++) {
            Activity activity = Robolectric.buildActivity(MainTransferActivity.class).setup().get();
            MoreAppDialog before = RemotesMoreApp.mMoreAppDialog;
            ActionUtils.numberBackVideo(activity);
            // Counts as shown only when a new dialog object, compared by identity, is showing.
            boolean shown = RemotesMoreApp.mMoreAppDialog != before && RemotesMoreApp.mMoreAppDialog.isShowing();
            outcomes.append(shown && !activity.isFinishing() ? "show " : !shown && activity.isFinishing() ? "finish " : "? ");
        }
        assertEquals("show finish finish show ", outcomes.toString());
    }
}
