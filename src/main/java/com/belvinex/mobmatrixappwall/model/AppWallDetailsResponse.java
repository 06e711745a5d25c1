/*
 * A Gson wrapper for a response whose top-level "AppWallDetails" key holds a list of
 * AppWallDetails entries.
 */
package com.belvinex.mobmatrixappwall.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppWallDetailsResponse {

    @SerializedName("AppWallDetails")
    private List<AppWallDetails> AppWallDetails;

    public List<AppWallDetails> getAppWallDetails() {
        return AppWallDetails;
    }

    public void setAppWallDetails(List<AppWallDetails> appWallDetails) {
        AppWallDetails = appWallDetails;
    }
}
