/*
 * Tests of how QueryFlurry parses the remote config, and of SecurityUtil's encode-decode round
 * trip. One test writes a changed copy of the sample config to a temp file and points
 * flurry.config.file at it. That is done after reset has set the default, so only that test reads
 * the changed copy.
 */
package com.ixbevik.filetransfer.main;

import android.app.Activity;

import com.ixbevik.filetransfer.TestApp;
import com.ixbevik.filetransfer.activities.MainTransferActivity;
import com.ixbevik.filetransfer.query.SecurityUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QueryFlurryTest {

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void aBadUpdateValueStopsTheLaterSections() throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(new File("stubs/flurry-config.json").toPath()), StandardCharsets.UTF_8));
        // An update entry without a status replaces the sample's update section; encode puts it in
        // the same form the config stores.
        config.put("update", SecurityUtil.encode("{\"title\": \"no status\"}"));
        File file = File.createTempFile("flurry-config", ".json");
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        // Set after reset, which would otherwise point the property back at the sample file.
        System.setProperty("flurry.config.file", file.getPath());

        Activity main = Robolectric.buildActivity(MainTransferActivity.class).setup().get();
        QueryFlurry.funcQueryFlurry(main);
        // Parsing stops at the bad update section, so the update list, the more-apps list and the
        // native banner id all stay empty.
        assertTrue(QueryFlurry.mListUpdateVersion.isEmpty());
        assertTrue(QueryFlurry.listMAObject.isEmpty());
        assertEquals("", QueryFlurry.getIdNativeBannerFB(main));
    }

    @Test
    public void theLastEntryOfEachNetworkGivesTheNativeId() {
        Activity main = TestApp.startApp();
        // Each network lists several entries, and the id of the last one is the one used.
        assertEquals("native_run_app", QueryFlurry.getIdNativeFB(main));
        assertEquals("fb", QueryFlurry.getEnableNativeFAN(main));
        assertEquals("native_admob_run_app", QueryFlurry.getIdNativeAdMob(main));
    }

    @Test
    public void securityUtilDecodesWhatItEncodes() {
        // Non-ASCII characters and a trailing newline check that the round trip keeps UTF-8 text
        // exactly.
        String text = "{\"title\": \"Überweisung 2.0 – ✓\"}\n";
        assertEquals(text, SecurityUtil.decode(SecurityUtil.encode(text)));
    }
}
