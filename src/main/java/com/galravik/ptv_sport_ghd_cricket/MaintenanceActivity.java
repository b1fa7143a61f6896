/*
 * Displays the status message, image and link that SplashActivity passes when the server status is
 * 0 or -1. The image is loaded through Glide from its link. The button opens the button link in
 * whatever app handles ACTION_VIEW.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        // A missing status extra reads as 0, which hides the link button.
        short status = getIntent().getShortExtra(SplashActivity.STATUS, (short) 0);
        String statusText = getIntent().getStringExtra(SplashActivity.STATUS_TEXT);
        String statusImgLink = getIntent().getStringExtra(SplashActivity.STATUS_IMG_LINK);
        String statusButtonLink = getIntent().getStringExtra(SplashActivity.STATUS_BTN_LINK);

        ImageView imageView = findViewById(R.id.status_img);
        TextView textView = findViewById(R.id.status_text);
        Button button = findViewById(R.id.status_link_button);

        // Status 0 hides the button but keeps its space in the layout; -1 or any other value
        // leaves it visible.
        if (status == 0) button.setVisibility(View.INVISIBLE);

        Glide.with(this)
                .load(Uri.parse(statusImgLink))
                .into(imageView);
        textView.setText(statusText);
        button.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(statusButtonLink))));

    }
}
