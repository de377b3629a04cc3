/*
 * Test support shared by the suites. reset sets flurry.config.file to the sample config and makes
 * AsyncTask work run inline. It then restores the static fields of the listed app classes, and the
 * fields of the FlurryConfig instance, to the values first recorded for them. startApp drives the
 * splash to the main screen and returns it. The first reset records the baselines that later
 * resets restore, so it has to run before a test changes any of these fields.
 */
package com.ixbevik.filetransfer;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.flurry.android.FlurryConfig;
import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.ixbevik.filetransfer.activities.TransferSplashActivity;
import com.ixbevik.filetransfer.ma.RemotesMoreApp;
import com.ixbevik.filetransfer.main.FindViewID;
import com.ixbevik.filetransfer.main.QueryFlurry;
import com.ixbevik.filetransfer.main.TransferControllerAds;
import com.ixbevik.filetransfer.query.ConfigAds;
import com.share.apps.AdCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh app state for each test (the app keeps its state in static
 * fields, which outlive a Robolectric test), the sample remote config, and the app's start.
 */
public class TestApp {
    /**
     * Holds the value each field had the first time it was reset, kept across tests. Later resets
     * put that first value back.
     */
    private static final Map<Field, Object> initialValues = new HashMap<>();

    public static void reset() {
        System.setProperty("flurry.config.file", "stubs/flurry-config.json");
        // AsyncTask work runs at once; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Class<?> type : new Class<?>[]{TransferControllerAds.class, QueryFlurry.class, ConfigAds.class,
                AdCenter.class, RemotesMoreApp.class, TransferSplashActivity.class, MainTransferActivity.class}) {
            reset(type, null);
        }
        reset(FlurryConfig.class, FlurryConfig.getInstance());
    }

    private static void reset(Class<?> type, Object target) {
        try {
            resetFields(type, target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void resetFields(Class<?> type, Object target) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            // A null target selects the static fields of type, and an instance selects its
            // non-static fields; the other kind is skipped.
            if (Modifier.isStatic(field.getModifiers()) != (target == null)) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(target);
            // putIfAbsent keeps the first value seen, so a value changed by a test never becomes
            // the baseline.
            initialValues.putIfAbsent(field, value);
            // Builders and collections are emptied in place rather than reassigned, final or not;
            // other final fields are left untouched.
            if (value instanceof StringBuilder) {
                ((StringBuilder) value).setLength(0);
            } else if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (!Modifier.isFinal(field.getModifiers())) {
                // Every other non-final field, primitives and null references included, gets back
                // its recorded first value.
                field.set(target, initialValues.get(field));
            }
        }
    }

    /**
     * Starts the app online and unpurchased from its launcher, and returns the main screen it
     * ends on.
     */
    public static MainTransferActivity startApp() {
        // setup runs create, start and resume. The splash opens the main screen only after its
        // queued loading work, so idle drains the main looper before the started intent is read.
        Robolectric.buildActivity(TransferSplashActivity.class).setup();
        idle();
        // The main screen is built from the intent the splash actually started, so it gets the
        // same extras as a real start.
        return Robolectric.buildActivity(MainTransferActivity.class, nextStarted(MainTransferActivity.class)).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null active network is how the app sees being offline.
     */
    public static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * The next activity the app started, which must be of type.
     */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call uses up one start. A
        // null intent or a different class fails the test at once.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, was " + intent);
        }
        return intent;
    }

    public static View view(View root, String idName) {
        return root.findViewById(FindViewID.findViewId(root.getContext(), idName));
    }

    public static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }
}
