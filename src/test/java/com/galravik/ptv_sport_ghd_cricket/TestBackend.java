/*
 * Plays both ends of the API calls in tests. A JDK HttpServer on localhost:8765 answers the
 * requested files, and the class implements every API callback, appending each result or error to
 * got. next() takes entries in arrival order, running the main looper until one exists, since
 * BackendRequest posts its results there. As a JUnit rule it stops the server after each test.
 */
package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galravik.ptv_sport_ghd_cricket.apis.*;
import com.galravik.ptv_sport_ghd_cricket.models.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Serves a test's bodies at api_url (a file not given answers 404); records what the callbacks get.
 */
public class TestBackend extends ExternalResource implements AppStatusAPICallback, AdsUnitsCallback,
        ContentAPICallback, ActiveNetworkAPICallback {

    /**
     * Callback results in arrival order: the model, list or exception passed in, or the marker
     * strings units and connected.
     */
    public final List<Object> got = new ArrayList<>();
    private HttpServer server;

    public void serve(String file, String body) throws IOException {
        if (server == null) {
            // Created only on the first serve, so a test that serves nothing has no server and its
            // requests fail to connect; the port is fixed at 8765.
            server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
            server.start();
        }
        // createContext throws if the same path is registered twice, so each file can be served
        // only once per test.
        server.createContext("/" + file, exchange -> {
            // A length of 0 sends a chunked response of any length, which close then ends.
            exchange.sendResponseHeaders(200, 0);
            // getBytes uses the platform charset; the tests' bodies are plain ASCII, so the UTF-8
            // decoding in BackendRequest reads them unchanged.
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
    }

    /** As SplashActivity does. */
    public void fetchAdUnits(String body) throws IOException {
        serve("ads_units.json", body);
        new AdsUnitsAPI(RuntimeEnvironment.getApplication()).getAdsUnits(this);
        // Fails the test unless the first recorded callback is the units marker, so a fetch error
        // stops it here.
        if (!"units".equals(next())) fail();
    }

    public Object next() {
        // Results reach got only when the main looper runs, so await idles it while waiting.
        await(() -> !got.isEmpty());
        // Removing the head keeps entries in order, so each call to next() consumes one callback.
        return got.remove(0);
    }

    @Override
    protected void after() {
        // stop(0) closes at once without waiting for exchanges in progress; the null check covers
        // tests that never served a file.
        if (server != null) server.stop(0);
    }

    /** Runs the main looper until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Allows five seconds of wall-clock time; each pass idles the looper for 10 ms of its
        // clock, which runs posted results once they are due, while background threads keep
        // working in real time.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public void onStatusReceived(AppModel appModel) { got.add(appModel); }
    public void onAdsUnitsReceived() { got.add("units"); }
    public void onContentReceived(List<GuideModel> contents) { got.add(contents); }
    public void onStateReceived() { got.add("connected"); }
    /**
     * Every callback interface's onError lands here, so an error from any API appears in got as
     * the Exception itself.
     */
    public void onError(Exception e) { got.add(e); }
}
