package com.galravik.ptv_sport_ghd_cricket.models;

/**
 * Marks a banner row among the guides of GuidesListAdapter.
 */
public class BannerAd {

    private final String name;
    private final int interval;

    public BannerAd(String name, int interval) {
        this.name = name;
        this.interval = interval;
    }
}
