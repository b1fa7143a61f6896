/*
 * Shows a native ad in the banner container and a button that opens LetsgoActivity. Back goes
 * through the rate dialog first.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.ui.CustomRateDialog;
import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

public class NextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        Button nextButton = findViewById(R.id.next_button);

        AdsHelper.showNative(this, bannerContainer);
        nextButton.setOnClickListener(v -> ActivityManager.openActivity(this, LetsgoActivity.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is wrapped in this callback, so the activity closes only if the rate
        // dialog invokes it.
        CustomRateDialog customRateDialog = new CustomRateDialog(this, () -> super.onBackPressed());
        customRateDialog.showRateDialog();
    }
}
