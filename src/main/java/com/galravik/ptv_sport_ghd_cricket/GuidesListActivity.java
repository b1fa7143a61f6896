/*
 * Fetches guides through ContentAPI and lists them in a vertical RecyclerView, with a banner entry
 * after every two guides. Tapping a guide opens DetailsActivity with the full guide list (banners
 * excluded) and that guide's position. If the fetch fails, only a log line is written and the list
 * stays empty. Back passes through the rate dialog.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galravik.ptv_sport_ghd_cricket.adapters.GuidesListAdapter;
import com.galravik.ptv_sport_ghd_cricket.apis.ContentAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.ContentAPICallback;
import com.galravik.ptv_sport_ghd_cricket.models.BannerAd;
import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;
import com.galravik.ptv_sport_ghd_cricket.ui.CustomRateDialog;
import com.galravik.ptv_sport_ghd_cricket.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class GuidesListActivity extends AppCompatActivity {

    /**
     * These extra keys are shared with DetailsActivity: GUIDES names the nested bundle, and the
     * other two name its list and index entries.
     */
    public static final String GUIDES = "GUIDES";
    public static final String GUIDES_LIST = "GUIDES_LIST";
    public static final String GUIDE_INDEX = "GUIDE_INDEX";

    private GuidesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guides_list);

        RecyclerView recyclerView = findViewById(R.id.guides_recycler_view);
        ContentAPI contentAPI = new ContentAPI(this);
        contentAPI.getContent(new ContentAPICallback() {
            @Override
            public void onContentReceived(List<GuideModel> contents) {
                // Two copies are made. The mixed list feeds the adapter, while guides holds only
                // GuideModel items, so the indexes sent to DetailsActivity ignore banners.
                List<Object> tempContents = new ArrayList<>(contents);
                ArrayList<GuideModel> guides = new ArrayList<>(contents);
                BannerAd bannerAd = new BannerAd("Banner", 2);
                // The bound is re-read on each pass as the list grows. With 5 guides, a banner
                // goes in at 2 (size 6), then at 5 (size 7), then 8 > 7 stops, giving
                // g,g,B,g,g,B,g. With exactly 2 guides, one banner is appended at the end; with 0
                // or 1 guides, none is. The same BannerAd object fills every slot.
                for (int i = 2; i <= tempContents.size(); i += 3) {
                    tempContents.add(i, bannerAd);
                }

                GuidesListAdapter.RecyclerViewItemClickListener listener =
                        item -> {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList(GUIDES_LIST, guides);
                            // indexOf matches by equals, so if two guides compare equal, the index
                            // of the first one is sent.
                            bundle.putInt(GUIDE_INDEX, guides.indexOf(item));
                            ActivityManager.openActivity(GuidesListActivity.this, DetailsActivity.class, bundle, GUIDES);
                            Log.d("Recycler", "on Content clicked: " + item.getTitle());
                        };

                adapter = new GuidesListAdapter(GuidesListActivity.this, tempContents, listener);

                LinearLayoutManager layoutManager = new LinearLayoutManager(GuidesListActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                Log.d("TAG", "onError: " + e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        CustomRateDialog customRateDialog = new CustomRateDialog(this, () -> super.onBackPressed());
        customRateDialog.showRateDialog();
    }
}
