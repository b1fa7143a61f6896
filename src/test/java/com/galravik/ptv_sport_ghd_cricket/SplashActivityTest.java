package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherRefusesThisPackageName() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals(RuntimeException.class, e.getClass());
    }
}
