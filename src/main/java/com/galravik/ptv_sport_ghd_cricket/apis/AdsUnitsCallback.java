/*
 * Told on the main looper once AdsUnitsAPI has stored the units, or given the failure.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

public interface AdsUnitsCallback {
    void onAdsUnitsReceived();

    void onError(Exception e);
}
