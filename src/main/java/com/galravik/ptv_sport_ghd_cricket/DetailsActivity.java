/*
 * Shows one guide at a time from the list that GuidesListActivity bundles in, starting at the
 * passed index, with Previous and Next buttons to step through it. Each step first shows a loading
 * dialog and an interstitial. The dialog closes when the ad loads or fails to load, and the guide
 * text changes only once the ad is dismissed. guideIndex is the shared cursor that both button
 * handlers move. Back goes through the rate dialog first.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;
import com.galravik.ptv_sport_ghd_cricket.ui.CustomRateDialog;
import com.galravik.ptv_sport_ghd_cricket.ui.LoadingDialog;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;
import com.galravik.ptv_sport_ghd_cricket.utils.UniversalInterstitialCallback;

import java.util.ArrayList;

public class DetailsActivity extends AppCompatActivity {

    /**
     * This is the upper bound for Next, set once from the bundled list.
     */
    int guidesSize;
    /**
     * This is the index of the displayed guide. It is 0 when the bundle carries no index.
     */
    int guideIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The list and index sit in a nested bundle under the GUIDES extra, stored under the keys
        // GuidesListActivity defines.
        Bundle intentBundle = getIntent().getBundleExtra(GuidesListActivity.GUIDES);
        ArrayList<GuideModel> allGuides = intentBundle.getParcelableArrayList(GuidesListActivity.GUIDES_LIST);
        this.guideIndex = intentBundle.getInt(GuidesListActivity.GUIDE_INDEX, 0);

        GuideModel guideModel = allGuides.get(guideIndex);
        guidesSize = allGuides.size();

        TextView guideTitle = findViewById(R.id.guide_title);
        TextView guideText = findViewById(R.id.guide_text);
        Button prevButton = findViewById(R.id.prev_btn);
        Button nextButton = findViewById(R.id.next_btn);
        LinearLayout linearLayout = findViewById(R.id.container);
        LoadingDialog loadingDialog = new LoadingDialog( this);

        guideTitle.setText(guideModel.getTitle());
        guideText.setText(guideModel.getText());
        AdsHelper.showNative(this, linearLayout);

        prevButton.setOnClickListener(v -> {
            // At index 0 a click does nothing at all: no dialog and no ad.
            if (guideIndex > 0) {
                loadingDialog.show();
                AdsHelper.showInterstitial(this, new UniversalInterstitialCallback() {
                    @Override
                    public void onAdLoaded() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAdLoadFail() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAdDismissed() {
                        // Pre-decrement moves the cursor before the read, so from index 3 the
                        // title and text of guide 2 are shown.
                        guideTitle.setText(allGuides.get(--guideIndex).getTitle());
                        guideText.setText(allGuides.get(guideIndex).getText());
                    }
                });
            }
        });

        nextButton.setOnClickListener(v -> {
            // With 5 guides, Next works up to index 3; at index 4 a click does nothing.
            if (guideIndex < guidesSize - 1) {
                loadingDialog.show();
                AdsHelper.showInterstitial(this, new UniversalInterstitialCallback() {
                    @Override
                    public void onAdLoaded() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAdLoadFail() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onAdDismissed() {
                        // Pre-increment moves the cursor first, so from index 1 guide 2 is shown.
                        guideTitle.setText(allGuides.get(++guideIndex).getTitle());
                        guideText.setText(allGuides.get(guideIndex).getText());
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when the rate dialog invokes this callback.
        CustomRateDialog customRateDialog = new CustomRateDialog(this, () -> super.onBackPressed());
        customRateDialog.showRateDialog();
    }
}
