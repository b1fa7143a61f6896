package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galravik.ptv_sport_ghd_cricket.apis.AdsUnitsAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.AdsUnitsCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Serves a test's own bodies at api_url (localhost:8765); a file it was not given answers 404.
 */
public class TestBackend extends ExternalResource {

    private HttpServer server;

    public TestBackend serve(String file, String body) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
            server.start();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/" + file, exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        return this;
    }

    /**
     * Serves ads_units.json and lets AdsUnitsAPI fetch it, as SplashActivity does.
     */
    public void fetchAdUnits(String body) throws IOException {
        serve("ads_units.json", body);
        AtomicBoolean done = new AtomicBoolean();
        new AdsUnitsAPI(RuntimeEnvironment.getApplication()).getAdsUnits(new AdsUnitsCallback() {
            @Override
            public void onAdsUnitsReceived() {
                done.set(true);
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        });
        await(done::get);
    }

    @Override
    protected void after() {
        if (server != null) server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds, for 5 s at most.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
