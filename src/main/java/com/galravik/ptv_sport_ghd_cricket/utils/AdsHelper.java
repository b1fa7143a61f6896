/*
 * Reads each format's unit id from preferences at show time rather than caching it, so units
 * fetched later take effect on the next call. Banner and native go through the same path into a
 * container view, while interstitials report through UniversalInterstitialCallback. All ad work is
 * handed to AdNetwork.
 */
package com.galravik.ptv_sport_ghd_cricket.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * Shows the ads of the units that AdsUnitsAPI fetched. A format whose unit is unknown or empty
 * shows nothing.
 */
public final class AdsHelper {

    /** AdsUnitsAPI keeps the unit ids in these preferences, one key a format. */
    public static final String PREFS = "ads_units";
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";
    public static final String INTERSTITIAL = "interstitial";

    public static void initializeAds(Activity activity) {
        AdNetwork.initialize(activity);
    }

    public static void showBanner(Activity activity, ViewGroup container) {
        showAd(activity, container, BANNER);
    }

    public static void showNative(Activity activity, ViewGroup container) {
        showAd(activity, container, NATIVE);
    }

    /** A failed load is dismissed at once too, so that the caller's next step still runs. */
    public static void showInterstitial(Activity activity, UniversalInterstitialCallback callback) {
        // A true result from AdNetwork.showInterstitial counts as loaded, and dismissal then comes
        // through the passed callback::onAdDismissed; false means no ad, so the failure and the
        // dismissal are both reported here.
        if (AdNetwork.showInterstitial(activity, unitId(activity, INTERSTITIAL), callback::onAdDismissed)) {
            callback.onAdLoaded();
        } else {
            callback.onAdLoadFail();
            callback.onAdDismissed();
        }
    }

    private static void showAd(Activity activity, ViewGroup container, String format) {
        String unitId = unitId(activity, format);
        // addView appends, so a caller that reuses a container must clear it first, as
        // GuidesListAdapter does; an empty id adds nothing and leaves the container as it was.
        if (!unitId.isEmpty()) container.addView(AdNetwork.createAdView(activity, unitId));
    }

    private static String unitId(Context context, String format) {
        // Defaults to the empty string, so a format that was never fetched behaves like one the
        // server left empty.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(format, "");
    }
}
