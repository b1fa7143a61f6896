/*
 * Holds no state: the constructor keeps neither argument, so only the type matters.
 */
package com.galravik.ptv_sport_ghd_cricket.models;

/**
 * Marks a banner row among the guides of GuidesListAdapter.
 */
public class BannerAd {

    public BannerAd(String name, int interval) {
    }
}
