/*
 * Receives ActiveNetworkAPI's answer: onStateReceived when connected, onError with the reason
 * otherwise.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

public interface ActiveNetworkAPICallback {
    void onStateReceived();

    void onError(Exception e);
}
