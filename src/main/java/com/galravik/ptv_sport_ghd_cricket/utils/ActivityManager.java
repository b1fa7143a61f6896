/*
 * Static shortcuts that start an activity from any Context with an explicit intent, optionally
 * carrying one Bundle under a key the caller chooses.
 */
package com.galravik.ptv_sport_ghd_cricket.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityManager {

    public static void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Opens the activity with the bundle as the extra named key.
     */
    public static void openActivity(Context context, Class<?> activityClass, Bundle bundle, String key) {
        // The receiver must read the same key back with getBundleExtra.
        context.startActivity(new Intent(context, activityClass).putExtra(key, bundle));
    }
}
