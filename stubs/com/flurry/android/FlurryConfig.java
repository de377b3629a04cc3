/*
 * Stand-in for Flurry's remote config (com.flurry.android), written for this build: fetchConfig
 * reads the values from the local JSON file named by the system property flurry.config.file (one
 * object of string values), and activateConfig makes the fetched values the ones getString answers.
 */
package com.flurry.android;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FlurryConfig {
    private static final FlurryConfig instance = new FlurryConfig();
    private final List<FlurryConfigListener> listeners = new ArrayList<>();
    private JSONObject fetched;
    private JSONObject active = new JSONObject();

    public static FlurryConfig getInstance() {
        return instance;
    }

    public void registerListener(FlurryConfigListener listener) {
        listeners.add(listener);
    }

    /**
     * Reports onFetchSuccess once the file is read, onFetchError when it cannot be.
     */
    public void fetchConfig() {
        try {
            String path = System.getProperty("flurry.config.file");
            fetched = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
                listener.onFetchError(false);
            }
            return;
        }
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            listener.onFetchSuccess();
        }
    }

    public void activateConfig() {
        if (fetched != null) {
            active = fetched;
        }
        for (FlurryConfigListener listener : new ArrayList<>(listeners)) {
            listener.onActivateComplete(false);
        }
    }

    public String getString(String key, String defaultValue) {
        return active.optString(key, defaultValue);
    }
}
