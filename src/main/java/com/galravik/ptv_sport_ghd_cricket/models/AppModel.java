/*
 * Immutable holder for the fields of status.json, built by AppStatusAPI; the getters return the
 * values as parsed, including the empty strings given for absent fields.
 */
package com.galravik.ptv_sport_ghd_cricket.models;

public class AppModel {

    /**
     * A short, narrowed from the JSON int; ScreensTest passes values such as -1 and 0 to
     * MaintenanceActivity as a short extra.
     */
    private final short appStatus;
    private final String statusText;
    private final String statusImgLink;
    private final String statusButtonLink;

    public AppModel(short appStatus, String statusText, String statusImgLink, String statusButtonLink) {
        this.appStatus = appStatus;
        this.statusText = statusText;
        this.statusImgLink = statusImgLink;
        this.statusButtonLink = statusButtonLink;
    }

    public short getAppStatus() {
        return appStatus;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusImgLink() {
        return statusImgLink;
    }

    public String getStatusButtonLink() {
        return statusButtonLink;
    }
}
