/*
 * Fetches content.json through BackendRequest and builds the guide list on the background thread;
 * the callback gets the list, or the failure, on the main looper.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import android.content.Context;

import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads content.json: an array of {"title": "…", "text": "…"}, kept in the file's order.
 */
public class ContentAPI {

    private final Context context;

    public ContentAPI(Context context) {
        this.context = context;
    }

    public void getContent(ContentAPICallback callback) {
        BackendRequest.get(context, "content.json", body -> {
            JSONArray array = new JSONArray(body);
            List<GuideModel> guides = new ArrayList<>();
            // An empty array yields an empty list, not an error.
            for (int i = 0; i < array.length(); i++) {
                JSONObject guide = array.getJSONObject(i);
                // getString throws when an entry lacks a title or text, so one incomplete entry
                // fails the whole fetch through onError instead of being skipped.
                guides.add(new GuideModel(guide.getString("title"), guide.getString("text")));
            }
            return guides;
        }, callback::onContentReceived, callback::onError);
    }
}
