/*
 * Shows activity_main and starts NextActivity through ActivityManager with a plain intent that
 * carries no extras.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, or start_button would not be found and the
        // listener line would throw.
        setContentView(R.layout.activity_main);

        Button startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(v -> ActivityManager.openActivity(this, NextActivity.class));
    }
}
