/*
 * Robolectric tests of how the app starts and moves between screens. A purchased or offline start
 * goes straight to the main screen with no dialog. An online start loads the sample remote config
 * behind a loading dialog, then opens the main screen. The main and third screens both answer back
 * with an exit dialog. Each test starts from TestApp.reset, so static state from earlier tests
 * can't leak in.
 */
package com.ixbevik.filetransfer.activities;

import android.app.Activity;
import android.app.Dialog;

import com.ixbevik.filetransfer.TestApp;
import com.ixbevik.filetransfer.exitapp.ExitAppDialog;
import com.ixbevik.filetransfer.main.QueryFlurry;
import com.ixbevik.filetransfer.main.TransferControllerAds;
import com.ixbevik.filetransfer.query.ConfigAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixbevik.filetransfer.TestApp.nextStarted;
import static com.ixbevik.filetransfer.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    /**
     * The looper is not idled here, so the splash must already have started the main screen, be
     * finishing, and have shown no dialog during create.
     */
    private static void assertTheStartOpensTheMainScreenAtOnce() {
        Activity splash = Robolectric.buildActivity(TransferSplashActivity.class).setup().get();
        nextStarted(MainTransferActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void purchasedStartOpensTheMainScreenAtOnce() {
        // Set before the splash is built, so the splash sees the purchase while it is created.
        TransferControllerAds.setBilling(RuntimeEnvironment.getApplication(), true);
        assertTheStartOpensTheMainScreenAtOnce();
    }

    @Test
    public void offlineStartOpensTheMainScreenAtOnce() {
        TestApp.goOffline();
        assertTheStartOpensTheMainScreenAtOnce();
    }

    @Test
    public void onlineStartLoadsTheConfigAndEndsOnTheMainScreenWhenTheStartupAdFails() {
        Activity splash = Robolectric.buildActivity(TransferSplashActivity.class).setup().get();
        // The loading dialog was shown while the splash was created.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        // Draining the main looper lets the config load and the startup ad attempt finish. The ad
        // fails, and the splash then goes on to the main screen and hides the loading dialog.
        TestApp.idle();
        nextStarted(MainTransferActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(loading.isShowing());
        // These values come from the sample config: the first update entry has version code 2, and
        // there are two more-app entries.
        assertEquals(2, QueryFlurry.mListUpdateVersion.get(0).getVersionCode());
        assertEquals(2, QueryFlurry.listMAObject.size());
        assertEquals("banner_run_app", QueryFlurry.getIdBannerFB(splash));
        assertEquals("native_banner_main", QueryFlurry.getIdNativeBannerFB(splash));
        assertNotNull(ConfigAds.getNativeAd());
    }

    @Test
    public void rateAppOpensTransferThree() {
        Activity main = Robolectric.buildActivity(MainTransferActivity.class).setup().get();
        view(main.getWindow().getDecorView(), "rate_app").performClick();
        nextStarted(TransferThreeActivity.class);
    }

    @Test
    public void backOpensTheExitDialogWhoseCancelClosesItAndExitFinishes() {
        // Both screens must keep the same back-press and exit-dialog contract, so the checks run
        // on each in turn.
        for (Class<? extends Activity> type : new Class[]{MainTransferActivity.class, TransferThreeActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            activity.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit instanceof ExitAppDialog && exit.isShowing());
            // Cancel must close the dialog and leave the screen open. A second back press then
            // shows the latest dialog again, and its exit button finishes the screen.
            view(exit.getWindow().getDecorView(), "btn_cancel_exit_dialog").performClick();
            assertFalse(exit.isShowing());
            assertFalse(activity.isFinishing());

            activity.onBackPressed();
            view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_exit_dialog").performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
