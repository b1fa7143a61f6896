/*
 * Shows a native ad and a button that opens the guide list. Back passes through the rate dialog,
 * which triggers the default back handling through its callback.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.ui.CustomRateDialog;
import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

public class LetsgoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letsgo);

        LinearLayout linearLayout = findViewById(R.id.native_container);
        Button button = findViewById(R.id.letsgo_button);

        AdsHelper.showNative(this, linearLayout);
        button.setOnClickListener(v -> ActivityManager.openActivity(this, GuidesListActivity.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is deferred into this callback, so the activity closes only if the
        // rate dialog calls it.
        CustomRateDialog customRateDialog = new CustomRateDialog(this, () -> super.onBackPressed());
        customRateDialog.showRateDialog();
    }
}
