/*
 * Binds a mixed list to a RecyclerView. The object at each position picks its row layout, and that
 * layout id doubles as the view type that onCreateViewHolder inflates directly. Guide rows get
 * their title text and a click listener; every other object gets a banner container refilled
 * through AdsHelper. The adapter keeps the caller's list itself rather than a copy, so changes to
 * it show only after the caller notifies the adapter.
 */
package com.galravik.ptv_sport_ghd_cricket.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galravik.ptv_sport_ghd_cricket.R;
import com.galravik.ptv_sport_ghd_cricket.models.BannerAd;
import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;
import com.galravik.ptv_sport_ghd_cricket.utils.AdsHelper;

import java.util.List;

/**
 * Rows of guides (their title; a tap goes to the listener) and of BannerAds (a banner).
 */
public class GuidesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface RecyclerViewItemClickListener {
        void onItemClick(GuideModel item);
    }

    private final Activity activity;
    /**
     * Holds GuideModel and BannerAd objects; onBindViewHolder treats anything that is not a
     * GuideModel as a banner row.
     */
    private final List<Object> items;
    private final RecyclerViewItemClickListener listener;

    public GuidesListAdapter(Activity activity, List<Object> items, RecyclerViewItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource as the view type lets onCreateViewHolder inflate it with
        // no lookup; e.g. a BannerAd at position 2 gives R.layout.item_banner.
        return items.get(position) instanceof BannerAd ? R.layout.item_banner : R.layout.item_guide;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // An empty anonymous holder is enough because binding looks its views up on itemView each
        // time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof GuideModel) {
            GuideModel guide = (GuideModel) item;
            ((TextView) holder.itemView.findViewById(R.id.guide_item_title)).setText(guide.getTitle());
            // Rebinding a recycled row replaces the previous listener, so a tap always reports the
            // guide the row now shows.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(guide));
        } else {
            LinearLayout container = holder.itemView.findViewById(R.id.banner_item_container);
            // A recycled banner row still holds its earlier ad view; clearing it first keeps each
            // row at one ad, or none when the banner unit is empty.
            container.removeAllViews();
            AdsHelper.showBanner(activity, container);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
