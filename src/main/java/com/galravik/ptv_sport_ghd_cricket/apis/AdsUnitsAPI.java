/*
 * Fetches ads_units.json through BackendRequest and stores each format's unit id under
 * AdsHelper.PREFS, where AdsHelper reads it back by format key at show time. The preferences are
 * written on the main looper before the callback is told.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import android.content.Context;
import android.content.SharedPreferences;

import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

import org.json.JSONObject;

/**
 * Reads ads_units.json: {"banner": "…", "native": "…", "interstitial": "…"} into AdsHelper's
 * preferences; a missing unit is kept empty.
 */
public class AdsUnitsAPI {

    private final Context context;

    public AdsUnitsAPI(Context context) {
        this.context = context;
    }

    public void getAdsUnits(AdsUnitsCallback callback) {
        BackendRequest.get(context, "ads_units.json", JSONObject::new, json -> {
            SharedPreferences.Editor editor = context.getSharedPreferences(AdsHelper.PREFS, Context.MODE_PRIVATE).edit();
            for (String unit : new String[]{AdsHelper.BANNER, AdsHelper.NATIVE, AdsHelper.INTERSTITIAL}) {
                // optString gives an empty string for an absent key, and that empty string
                // overwrites any unit stored earlier; e.g. {"banner":"b-1"} leaves native and
                // interstitial empty.
                editor.putString(unit, json.optString(unit));
            }
            // apply updates the in-memory values at once, so AdsHelper sees the new units from the
            // callback on, even before they reach disk.
            editor.apply();
            callback.onAdsUnitsReceived();
        }, callback::onError);
    }
}
