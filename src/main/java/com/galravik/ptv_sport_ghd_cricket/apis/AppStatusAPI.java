/*
 * Fetches status.json through BackendRequest and builds an AppModel on the background thread; the
 * model or the failure reaches the callback on the main looper.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import android.content.Context;

import com.galravik.ptv_sport_ghd_cricket.models.AppModel;

import org.json.JSONObject;

/**
 * Reads status.json: {"status": 1, "text": "…", "img": "…", "link": "…"}.
 */
public class AppStatusAPI {

    private final Context context;

    public AppStatusAPI(Context context) {
        this.context = context;
    }

    public void getStatus(AppStatusAPICallback callback) {
        BackendRequest.get(context, "status.json", body -> {
            JSONObject json = new JSONObject(body);
            // A missing status makes getInt throw, which fails the request through onError, while
            // an absent text, img or link becomes an empty string; the int is narrowed to short,
            // so -1 stays -1.
            return new AppModel((short) json.getInt("status"), json.optString("text"),
                    json.optString("img"), json.optString("link"));
        }, callback::onStatusReceived, callback::onError);
    }
}
