/*
 * Builds a new AlertDialog on each call. The held activity supplies the package name for the store
 * link and starts the store intent.
 */
package com.galravik.ptv_sport_ghd_cricket.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galravik.ptv_sport_ghd_cricket.R;

/**
 * Shown on back: "Rate" opens the app's store page, "Exit" runs the callback, and cancelling
 * only closes the dialog.
 */
public class CustomRateDialog {

    private final Activity activity;
    private final Runnable exitCallback;

    public CustomRateDialog(Activity activity, Runnable exitCallback) {
        this.activity = activity;
        this.exitCallback = exitCallback;
    }

    public void showRateDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.exit, (dialog, which) -> exitCallback.run())
                .show();
    }
}
