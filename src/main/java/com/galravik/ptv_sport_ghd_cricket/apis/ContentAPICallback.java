/*
 * Receives the guides in content.json's order, or the error that stopped the fetch, on the main
 * looper.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;

import java.util.List;

public interface ContentAPICallback {
    void onContentReceived(List<GuideModel> contents);

    void onError(Exception e);
}
