/*
 * Timing tests of TransferControllerAds. A request that never gets an answer keeps one waiting
 * dialog open for ten seconds, and repeat requests in that time reuse it. After the time-out, the
 * next request starts over with a new dialog. A background load that failed leaves runAds nothing
 * to wait for.
 */
package com.ixbevik.filetransfer.main;

import android.app.Dialog;
import android.os.Looper;

import com.ixbevik.filetransfer.TestApp;
import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.share.apps.AdCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferControllerAdsTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void anAdThatNeverAnswersIsGivenUpAfterTenSeconds() {
        MainTransferActivity main = TestApp.startApp();
        // The ad network takes the request and never answers.
        AdCenter.setEnableAds(false);
        // With ads disabled in AdCenter, this request gets no answer.
        TransferControllerAds.loadAndRunads(main, "btn_ads");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());

        // At 9 of the 10 seconds, a second request must find the same dialog still showing rather
        // than open another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        TransferControllerAds.loadAndRunads(main, "btn_ads");
        assertSame(waiting, ShadowDialog.getLatestDialog());
        assertTrue(waiting.isShowing());

        // The tenth second reaches the time limit, so the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(waiting.isShowing());
        // Given up: the next request starts afresh.
        TransferControllerAds.loadAndRunads(main, "btn_ads");
        assertNotSame(waiting, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedBackgroundLoadLeavesNothingToWaitFor() {
        MainTransferActivity main = TestApp.startApp();
        Dialog last = ShadowDialog.getLatestDialog();
        // The failed load leaves nothing pending, so runAds shows no new dialog and the last one
        // stays closed.
        TransferControllerAds.loadAds(main, "btn_ads");
        TransferControllerAds.runAds(main, "btn_ads");
        assertSame(last, ShadowDialog.getLatestDialog());
        assertFalse(last.isShowing());
    }
}
