/*
 * A manual runner, not a check. It fetches the ad units first, then builds the activity named by
 * the screen property and lets its main looper and background requests run for about two seconds.
 * It then prints the screen's text and the next activity it started.
 */
package com.galravik.ptv_sport_ghd_cricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galravik.ptv_sport_ghd_cricket.apis.AdsUnitsAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

/**
 * Starts the screen -Dscreen names against the backend at api_url and prints what it shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        TestBackend callbacks = new TestBackend();
        new AdsUnitsAPI(RuntimeEnvironment.getApplication()).getAdsUnits(callbacks);
        // Waiting for the units callback makes sure the preferences hold them before the screen
        // asks AdsHelper for ads.
        callbacks.next();
        Activity screen = Robolectric.buildActivity(Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen")).asSubclass(Activity.class)).setup().get();
        // 100 rounds of 20 ms advance the looper's clock and also give background threads real
        // time, so HTTP callbacks posted meanwhile get run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        System.out.println(ShadowView.innerText(screen.getWindow().getDecorView()));
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null means the screen started no activity within that window.
        System.out.println("opens: " + (next == null ? "nothing yet" : next.getComponent().getClassName()));
    }
}
