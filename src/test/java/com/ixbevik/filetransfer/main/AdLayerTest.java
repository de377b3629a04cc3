/*
 * Robolectric tests of the ad and promotion layer against the sample config. They cover
 * full-screen ad requests and their loading dialog, the update dialog, the more-apps dialog and
 * promotion views, native and banner ads in their containers, and how a purchase turns all of it
 * off. Most tests start the app first so that the config is loaded. Results are read from views
 * looked up by resource name, from started intents, and from ShadowLog lines.
 */
package com.ixbevik.filetransfer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevik.filetransfer.TestApp;
import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.ixbevik.filetransfer.activities.TransferSplashActivity;
import com.ixbevik.filetransfer.activities.TransferThreeActivity;
import com.ixbevik.filetransfer.ma.ActionMoreApp;
import com.ixbevik.filetransfer.ma.MoreAppDialog;
import com.ixbevik.filetransfer.ma.RemotesMoreApp;
import com.ixbevik.filetransfer.ua.UpdatesDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static com.ixbevik.filetransfer.TestApp.text;
import static com.ixbevik.filetransfer.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @Before
    public void setUp() {
        TestApp.reset();
        // logged() searches every line under a tag, so lines left over from earlier tests could
        // make it pass falsely.
        ShadowLog.clear();
    }

    private static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * True if any line under tag contains text anywhere in it, so a short phrase also matches a
     * longer message.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showAdOnTheMainScreenShowsTheLoadingDialogUntilTheAdFails() {
        MainTransferActivity main = TestApp.startApp();
        // tv_show_act asks for a full-screen ad. The loading dialog shows at once and hides only
        // when idle delivers the failed load through the looper.
        view(main.getWindow().getDecorView(), "tv_show_act").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(logged("AdCenter", "AdsManager unavailable for btn_ads"));
        TestApp.idle();
        assertFalse(loading.isShowing());
    }

    @Test
    public void updateDialogShowsTheConfigEntryAndCancelClosesItUnlessForced() {
        TestApp.startApp();
        Robolectric.buildActivity(TransferThreeActivity.class).setup();
        UpdatesDialog dialog = (UpdatesDialog) ShadowDialog.getLatestDialog();
        // The expected texts come from the first update entry of the sample config.
        assertEquals("File Transfer 2.0", text(root(dialog), "tv_name_app"));
        assertEquals("A faster way to send files. Update now?", text(root(dialog), "tv_content_update_version_dialog"));
        view(root(dialog), "btn_oke_update_version_dialog").performClick();
        // Confirming opens the store page for the app's package and closes the dialog.
        assertEquals("market://details?id=com.soldelor.transfers", nextIntent().getDataString());
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(TransferThreeActivity.class).setup();
        dialog = (UpdatesDialog) ShadowDialog.getLatestDialog();
        view(root(dialog), "btn_cancel_update_version_dialog").performClick();
        assertFalse(dialog.isShowing());

        // Once force is set on the entry, cancel no longer closes the dialog. Each new
        // TransferThreeActivity shows a fresh dialog, which getLatestDialog picks up.
        QueryFlurry.mListUpdateVersion.get(0).setForce(true);
        Robolectric.buildActivity(TransferThreeActivity.class).setup();
        dialog = (UpdatesDialog) ShadowDialog.getLatestDialog();
        view(root(dialog), "btn_cancel_update_version_dialog").performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void moreAppsShowsTheDialogOfThePickedAppWhenItIsNotInstalled() {
        TestApp.startApp();
        // With notes installed, a dialog appears only when the random pick lands on gallery, so
        // showMoreAppDialog retries until it does.
        install("com.example.notes");
        TransferSplashActivity splash = TransferSplashActivity.getSplashAppActivity();
        MoreAppDialog dialog = showMoreAppDialog(splash);
        assertTrue(dialog.isShowing());
        assertEquals("Gallery", text(root(dialog), "txt_title_app"));
        assertEquals("Your photos in one place.", text(root(dialog), "txt_shortdes_app"));
        assertEquals("4.2", text(root(dialog), "tv_number_rating"));
        assertEquals("50K+", text(root(dialog), "tv_install_app"));
        assertEquals(View.VISIBLE, view(root(dialog), "imv_cover").getVisibility());
        // Showing the dialog logs the same event under both analytics tags.
        assertTrue(logged("FirebaseAnalytics", "Show More App"));
        assertTrue(logged("FlurryAgent", "Show More App"));
        view(root(dialog), "btn_ad_call_to_action").performClick();
        assertEquals("market://details?id=com.example.gallery", nextIntent().getDataString());
        assertFalse(dialog.isShowing());

        // A second dialog is shown to test the close button, and RemotesMoreApp.mMoreAppDialog
        // always holds the latest one.
        view(root(showMoreAppDialog(splash)), "btn_close_ads").performClick();
        assertFalse(RemotesMoreApp.mMoreAppDialog.isShowing());
    }

    /**
     * Asks for more apps until the random pick falls on an app that is not installed, which
     * shows a new dialog.
     */
    private static MoreAppDialog showMoreAppDialog(TransferSplashActivity splash) {
        MoreAppDialog before = RemotesMoreApp.mMoreAppDialog;
        // Stops as soon as a different dialog appears. After 64 tries it returns whatever is
        // current, so the test fails on its own asserts instead of looping forever.
        for (int i = 0; i < 64 && RemotesMoreApp.mMoreAppDialog == before; i++) {
            splash.funcMA(null);
        }
        return RemotesMoreApp.mMoreAppDialog;
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The shadow package manager makes the package look installed to the code under test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void moreAppsAsksForAFullScreenAdWhenTheAppIsInstalled() {
        TestApp.startApp();
        install("com.example.notes");
        install("com.example.gallery");
        // With both apps installed nothing is left to promote. No dialog appears, and a
        // full-screen ad is asked for instead, logged under both analytics tags.
        TransferSplashActivity.getSplashAppActivity().funcMA(null);
        assertNull(RemotesMoreApp.mMoreAppDialog);
        assertTrue(logged("AdCenter", "AdsManager unavailable for btn_ads"));
        assertTrue(logged("FirebaseAnalytics", "Show Ads Full"));
        assertTrue(logged("FlurryAgent", "Show Ads Full"));
    }

    @Test
    public void promotionViewsShowTheFirstApp() {
        TestApp.startApp();
        Activity splash = TransferSplashActivity.getSplashAppActivity();
        View content = LayoutInflater.from(splash).inflate(FindViewID.getIdLayout(splash, "dialog_ma"), null);
        // Fills a freshly inflated dialog_ma layout from the first config entry without showing a
        // dialog.
        ActionMoreApp.showMoreAppDialog(splash, content);
        assertEquals("Quick notes that sync.", text(content, "txt_shortdes_app"));
        assertEquals("4.5", text(content, "tv_number_rating"));
        view(content, "btn_ad_call_to_action").performClick();
        assertEquals("market://details?id=com.example.notes", nextIntent().getDataString());
    }

    @Test
    public void exitDialogShowsANativeAdOnlineAndHidesItsPlaceOffline() {
        // A native ad preloaded at startup.
        MainTransferActivity main = TestApp.startApp();
        main.onBackPressed();
        ViewGroup lnNative = (ViewGroup) view(root(ShadowDialog.getLatestDialog()), "ln_native");
        // Ads appear in their containers as TextViews holding their placement ids, so the text
        // shows which id filled the slot.
        assertEquals("native_run_app", ((TextView) lnNative.getChildAt(0)).getText().toString());

        // A later run of the app, with the stored ids and nothing preloaded yet: the exit dialog
        // loads its own.
        TestApp.reset();
        main = Robolectric.buildActivity(MainTransferActivity.class).setup().get();
        main.onBackPressed();
        lnNative = (ViewGroup) view(root(ShadowDialog.getLatestDialog()), "ln_native");
        assertEquals("native_run_app", ((TextView) lnNative.getChildAt(0)).getText().toString());

        // Offline, the exit dialog hides the native slot entirely instead of leaving it empty.
        TestApp.goOffline();
        main.onBackPressed();
        assertEquals(View.GONE, view(root(ShadowDialog.getLatestDialog()), "ln_native").getVisibility());
    }

    @Test
    public void splashHandlersShowTheirAdsInTheirContainers() {
        MainTransferActivity main = TestApp.startApp();
        TransferSplashActivity splash = TransferSplashActivity.getSplashAppActivity();
        View screen = splash.getWindow().getDecorView();
        splash.initRemoveAds(null);
        // Unpurchased, the remove-ads image stays visible.
        assertEquals(View.VISIBLE, view(screen, "img_remove_ads").getVisibility());

        View fragment = LayoutInflater.from(splash).inflate(FindViewID.getIdLayout(splash, "activity_spl"), null);
        TransferSplashActivity.initNativeBannerFragment(fragment);
        splash.initBanner(fragment);
        // Both handlers add to the same native_banner container, in the order they ran: native
        // banner first, then banner.
        assertEquals(List.of("native_banner_main", "banner_run_app"), texts(view(fragment, "native_banner")));
    }

    @Test
    public void splashDemoShowsItsAdsAndTheFirstAppWithoutFragmentViews() {
        TestApp.startApp();
        TransferSplashActivity splash = TransferSplashActivity.getSplashAppActivity();
        View screen = splash.getWindow().getDecorView();
        // demo fills the splash's own screen, with no fragment view passed in.
        splash.demo();
        assertEquals(List.of("native_run_app"), texts(view(screen, "ln_native")));
        assertEquals(List.of("native_banner_main", "banner_run_app"), texts(view(screen, "native_banner")));
        assertEquals("Notes", text(screen, "txt_title_app"));
        assertEquals("10K+", text(screen, "tv_install_app"));
    }

    @Test
    public void purchaseTurnsTheAdsOff() {
        MainTransferActivity main = TestApp.startApp();
        TransferSplashActivity splash = TransferSplashActivity.getSplashAppActivity();
        // Counting the dialogs shown before the purchase lets the test prove that none is added
        // afterwards, whatever startup already showed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Clears the startup lines so that the btn_ads check below sees only what follows the
        // purchase.
        ShadowLog.clear();

        // Each ad entry point below is then called; none of them may show a dialog, log a btn_ads
        // request or add a child to the ad containers.
        TransferControllerAds.setBilling(main, true);
        splash.initRemoveAds(null);
        assertEquals(View.GONE, view(splash.getWindow().getDecorView(), "img_remove_ads").getVisibility());
        view(main.getWindow().getDecorView(), "tv_show_act").performClick();
        TransferControllerAds.loadAds(main, "btn_ads");
        splash.initNative();
        splash.initNativeBanner();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(logged("AdCenter", "btn_ads"));
        assertEquals(0, ((ViewGroup) view(splash.getWindow().getDecorView(), "ln_native")).getChildCount());
        assertEquals(0, ((ViewGroup) view(splash.getWindow().getDecorView(), "native_banner")).getChildCount());
    }

    /**
     * Collects each child's text, on the assumption that every child is a TextView.
     */
    private static List<String> texts(View container) {
        ArrayList<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) container).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) container).getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
