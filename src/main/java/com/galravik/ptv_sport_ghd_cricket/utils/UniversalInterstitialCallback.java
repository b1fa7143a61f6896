/*
 * The caller's next step belongs in onAdDismissed; the other two only report how the attempt went.
 */
package com.galravik.ptv_sport_ghd_cricket.utils;

/**
 * What AdsHelper.showInterstitial reports: loaded or failed, then dismissed in either case.
 */
public interface UniversalInterstitialCallback {
    void onAdLoaded();

    void onAdLoadFail();

    void onAdDismissed();
}
