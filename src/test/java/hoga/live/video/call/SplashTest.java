/*
 * Checks Splash's startup fetch end to end: each test serves a config through ConfigServer on a
 * free local port, points App_config.app_url at it, starts Splash and polls for the outcome. Cases
 * cover storing the config, routing by the term flag and by version, failure with retry, and
 * encrypt/decrypt after a fetch.
 */
package hoga.live.video.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Kept so stop can shut it after each test and free its port and thread.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    // Serves the sample config with its version replaced, or the given text when it is not a number.
    private void serve(String version) throws Exception {
        // The sample must contain exactly "version": 5 for the swap to happen; serve("6") then
        // yields "version": 6.
        String config = Files.readString(Path.of("stubs/config.json"));
        Path file = Files.createTempFile("config", ".json");
        Files.writeString(file, version.matches("\\d+") ? config.replace("\"version\": 5", "\"version\": " + version) : version);
        // Port 0 lets the system pick a free port, read back below for app_url.
        server = ConfigServer.start(0, file);
        App_config.app_url = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    // Waits until Splash starts a screen (returned) or shows its retry button (null).
    private static Intent routed(Splash splash) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds; each round idles the main looper so work
        // posted to it runs.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null || splash.internet.getVisibility() == View.VISIBLE) {
                return next;
            }
        }
        throw new AssertionError("Splash neither routed nor offered a retry");
    }

    @Test
    public void fetchStoresConfigAndOpensTermsFirst() throws Exception {
        serve("5");
        Intent next = routed(Robolectric.setupActivity(Splash.class));
        assertEquals(Terms_privacy.class.getName(), next.getComponent().getClassName());
        // appurl and video_url come from the file itself, hence 8080 rather than the test server's
        // port.
        assertEquals("http://localhost:8080/update", App_config.appurl);
        assertEquals(5, App_config.version);
        assertEquals(30, App_config.media_limit);
        assertEquals("sample-key", App_config.KEY);
        assertEquals("http://localhost:8080/video", App_config.video_url);
        assertEquals(50, App_config.basecoin);
        assertEquals(3, App_config.adscount);
        assertEquals(0, App_config.test);
        assertEquals(10, App_config.callcoin);
    }

    @Test
    public void acceptedTermsOpenMain() throws Exception {
        serve("5");
        // commit writes synchronously, so Splash sees term=1 on start.
        RuntimeEnvironment.getApplication().getSharedPreferences("callme", Context.MODE_PRIVATE).edit().putInt("term", 1).commit();
        Intent next = routed(Robolectric.setupActivity(Splash.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void newerVersionOpensUpdatePage() throws Exception {
        serve("6");
        Intent next = routed(Robolectric.setupActivity(Splash.class));
        // Serving version 6 instead of 5 makes Splash open appurl in a VIEW intent instead of a
        // screen.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://localhost:8080/update", next.getDataString());
    }

    @Test
    public void noServerShowsRetryThatFetchesAgain() throws Exception {
        // No server is expected on port 1, so the first fetch fails.
        App_config.app_url = "http://localhost:1/";
        Splash splash = Robolectric.setupActivity(Splash.class);
        assertNull(routed(splash));
        serve("5");
        // The retry fetches again from the app_url that serve just updated.
        splash.internet.performClick();
        assertEquals(Terms_privacy.class.getName(), routed(splash).getComponent().getClassName());
    }

    @Test
    public void replyWithoutConfigShowsRetry() throws Exception {
        // An empty file gives empty data, which must count as failure.
        serve("");
        assertNull(routed(Robolectric.setupActivity(Splash.class)));
    }

    @Test
    public void decryptUndoesEncryptWithFetchedKey() throws Exception {
        serve("5");
        routed(Robolectric.setupActivity(Splash.class));
        String secret = Splash.encrypt("hello there");
        assertNotEquals("hello there", secret);
        assertEquals("hello there", Splash.decrypt(secret));
    }
}
