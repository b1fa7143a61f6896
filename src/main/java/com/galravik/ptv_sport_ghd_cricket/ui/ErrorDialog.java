/*
 * Static helper that reports any exception in an AlertDialog titled error_title, with a single OK
 * button.
 */
package com.galravik.ptv_sport_ghd_cricket.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.galravik.ptv_sport_ghd_cricket.R;

public final class ErrorDialog {

    /**
     * Shows the error's message; OK runs the callback. It can't be cancelled.
     */
    public static void showErrorDialog(Activity activity, Exception e, Runnable callback) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.error_title)
                .setMessage(e.getLocalizedMessage())
                .setPositiveButton(R.string.ok, (dialog, which) -> callback.run())
                .setCancelable(false)
                .show();
    }
}
