package com.ixbevik.filetransfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevik.filetransfer.activities.TransferSplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app with Robolectric as its Android. It launches
 * TransferSplashActivity, runs the main looper with the clock moving until the app is idle, builds
 * each activity that the app starts from the intent it started, and prints each screen (its
 * activity class and the texts of its visible views) and each dialog shown.
 * Started by: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private final List<Dialog> printedDialogs = new ArrayList<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppLauncher.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(TransferSplashActivity.class).setup().get();
        while (activity != null) {
            print("screen " + activity.getClass().getName(), activity.getWindow().getDecorView());
            printDialogs();
            idle();
            printDialogs();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Runs the main looper, moving its clock, until no task is left, also after the app's
     * background tasks have posted their results.
     */
    public static void idle() throws InterruptedException {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        do {
            mainLooper.runToEndOfTasks();
            Thread.sleep(200);
        } while (!mainLooper.isIdle() || mainLooper.getNextScheduledTaskTime().toMillis() > 0);
    }

    private void printDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!printedDialogs.contains(dialog)) {
                printedDialogs.add(dialog);
                print("dialog " + dialog.getClass().getName(), dialog.getWindow().getDecorView());
            }
        }
    }

    private static void print(String title, View root) {
        System.out.println(title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
