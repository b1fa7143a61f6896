/*
 * Shows a banner ad and an agreement checkbox; checking the box opens MainActivity.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        CheckBox agreeCheckBox = findViewById(R.id.agree_checkbox);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        AdsHelper.showBanner(this, bannerContainer);

        agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a change to checked navigates. Unchecking does nothing, and checking again
            // afterwards opens MainActivity once more.
            if (isChecked) ActivityManager.openActivity(PrivacyPolicyActivity.this, MainActivity.class);
        });
    }
}
