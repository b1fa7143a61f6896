package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;
import com.galravik.ptv_sport_ghd_cricket.utils.UniversalInterstitialCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private final List<String> events = new ArrayList<>();

    @Test
    public void fetchedBannerUnitShowsAndAMissingNativeUnitShowsNothing() throws Exception {
        backend.fetchAdUnits("{\"banner\":\"b-1\",\"interstitial\":\"i-1\"}");
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        LinearLayout banner = privacy.findViewById(R.id.banner_container);
        assertEquals("Ad\nb-1", ((TextView) banner.getChildAt(0)).getText().toString());
        NextActivity next = Robolectric.buildActivity(NextActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) next.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void interstitialIsDismissedOnlyWhenTheUserClosesIt() throws Exception {
        backend.fetchAdUnits("{\"interstitial\":\"i-1\"}");
        showInterstitial();
        assertEquals(List.of("loaded"), events);
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ad.isShowing());
        assertEquals(List.of("loaded", "dismissed"), events);
    }

    @Test
    public void interstitialWithoutUnitFailsThenIsDismissed() {
        showInterstitial();
        assertEquals(List.of("loadFail", "dismissed"), events);
    }

    private void showInterstitial() {
        AdsHelper.showInterstitial(Robolectric.buildActivity(MainActivity.class).setup().get(), new UniversalInterstitialCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdLoadFail() {
                events.add("loadFail");
            }

            @Override
            public void onAdDismissed() {
                events.add("dismissed");
            }
        });
    }
}
