/*
 * Immutable pair of title and text. writeToParcel and CREATOR must agree on field order, or a
 * guide passed between activities comes back with its fields swapped.
 */
package com.galravik.ptv_sport_ghd_cricket.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One guide of content.json. Parcelable, since GuidesListActivity hands the whole list to
 * DetailsActivity in a Bundle.
 */
public class GuideModel implements Parcelable {

    private final String title;
    private final String text;

    public GuideModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title before text; createFromParcel reads them back in the same order, so
        // changing the order on one side only swaps the two fields.
        dest.writeString(title);
        dest.writeString(text);
    }

    public static final Creator<GuideModel> CREATOR = new Creator<GuideModel>() {
        @Override
        public GuideModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills title and the
            // second fills text.
            return new GuideModel(in.readString(), in.readString());
        }

        @Override
        public GuideModel[] newArray(int size) {
            return new GuideModel[size];
        }
    };
}
