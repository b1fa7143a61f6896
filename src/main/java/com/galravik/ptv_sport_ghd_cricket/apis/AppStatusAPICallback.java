/*
 * Receives AppStatusAPI's AppModel, or the error that stopped it, on the main looper.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import com.galravik.ptv_sport_ghd_cricket.models.AppModel;

public interface AppStatusAPICallback {
    void onStatusReceived(AppModel appModel);

    void onError(Exception e);
}
