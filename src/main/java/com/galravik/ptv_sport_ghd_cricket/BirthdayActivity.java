/*
 * Shows a native ad and a button that opens a date picker. Picking any date logs it and moves on
 * to PrivacyPolicyActivity, so the date itself is not stored anywhere. Ads are initialized first,
 * and the native ad request is posted 300 ms later on the main thread.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

public class BirthdayActivity extends AppCompatActivity {

    private static final String TAG = "Birthday";

    /**
     * This is a field rather than a local so that the picker's own callback can reach it to
     * dismiss it. That callback is created before the dialog object exists.
     */
    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);

        LinearLayout nativeContainer = findViewById(R.id.native_container);
        Button choseButton = findViewById(R.id.chose_birthday_button);

        AdsHelper.initializeAds(this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> AdsHelper.showNative(this, nativeContainer), 300);

        choseButton.setOnClickListener(v -> {
            // Each tap builds a fresh dialog and overwrites the field, so the callback always
            // dismisses the most recent one.
            datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
                // The callback's month is zero-based, hence month + 1 in the log; its day is 1-based.
                Log.d(TAG, String.format("Date picked : %d/%d/%d",dayOfMonth, month + 1, year));
                datePickerDialog.dismiss();
                ActivityManager.openActivity(this, PrivacyPolicyActivity.class);
            },2000, 0, 0);
            datePickerDialog.show();
        });
    }
}
