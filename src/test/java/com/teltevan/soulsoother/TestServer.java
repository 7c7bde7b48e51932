/*
 * Test helpers around an in-process stub server. start launches it, routes the JVM's plain-HTTP
 * traffic to it as a proxy, sets up ApiService and clears static state that would leak between
 * Robolectric tests. stop shuts the server and clears every system property these helpers set.
 * Tests call start in setup and stop in teardown, and use locate, waitFor and download in between.
 */
package com.teltevan.soulsoother;

import android.os.Looper;

import com.teltevan.soulsoother.api.ApiService;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server (stubs/server) in-process on a free loopback port and points the app
 * at it: every plain-HTTP request of this JVM (the app's base URLs as well as hosts that the code
 * names, such as the upload file host) goes to the server as its HTTP proxy, and ApiService reads
 * its settings from the test application.
 */
public final class TestServer {
    private TestServer() {
    }

    /** A fresh server with the seeded store; returns it. */
    public static StubServer start() {
        // Port 0 lets the server pick a free port; the returned port is what the proxy properties
        // point at.
        int port = StubServer.start(0);
        // The JVM's default proxy selector reads these properties for http URLs. Clients that use
        // it, HttpURLConnection in download among them, send requests to the server whatever host
        // the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // empty: 127.0.0.1 (the base URL's host) goes through the proxy too
        System.setProperty("http.nonProxyHosts", "");
        ApiService.init(RuntimeEnvironment.getApplication());
        // ClickUtil keeps its last tap times in static fields, which outlive a test while
        // Robolectric's clock starts over: a test's first tap would count as too fast.
        try {
            for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
                java.lang.reflect.Field field = com.teltevan.soulsoother.util.ClickUtil.class.getDeclaredField(name);
                field.setAccessible(true);
                // A null receiver works because both fields are static. A renamed field makes
                // getDeclaredField throw, and the test fails with an AssertionError.
                field.setLong(null, 0L);
            }
            // Glide too keeps its engine in a static field: a load whose result was posted to the
            // main looper when an earlier test ended never completes, and a later load of the same
            // picture would wait on it for ever. Each test starts with a new one.
            java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            // With the static instance null, Glide builds a new one on its next use.
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return StubServer.current();
    }

    public static void stop() {
        StubServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        // The location properties are cleared here too, so an area set by locate does not reach
        // the next test.
        System.clearProperty("stub.location.adcode");
        System.clearProperty("stub.location.city");
    }

    /**
     * Puts the device at the area with this code (the location stand-in's setting, cleared by
     * stop; null: no fix) and grants the permissions the older theme page asks for before it
     * locates.
     */
    public static void locate(String adCode, String city) {
        // With a null code nothing is set, so any area set earlier stays until stop. The
        // permissions are granted either way.
        if (adCode != null) {
            System.setProperty("stub.location.adcode", adCode);
            System.setProperty("stub.location.city", city);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.CHANGE_WIFI_STATE");
    }

    /**
     * Runs the main looper (where request results are delivered) until the condition holds;
     * fails after 15 seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Measured in real time because the replies come over real sockets, which the looper's
        // clock does not govern.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass runs whatever the main looper has queued, then tests the condition, then
            // sleeps 20 ms so the server's threads get time. The timeout is checked only after a
            // failed test, so a condition that holds on the last pass still passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** GET of a URL as the app would make it (through the server), or null for a non-2xx status. */
    public static byte[] download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Integer division by 100 keeps only the status class: 204 gives 2 and is read, while
            // 304 gives 3 and returns null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            // disconnect runs on every path, including the early null return.
            connection.disconnect();
        }
    }
}
