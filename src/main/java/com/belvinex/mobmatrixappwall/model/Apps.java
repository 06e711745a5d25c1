package com.belvinex.mobmatrixappwall.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one app shown on the app wall: its name and the address of its icon.
 */
public class Apps {

    /**
     * The JSON keys are app_name and app_icon; Gson leaves a field null when its key is missing.
     */
    @SerializedName("app_name")
    private String app_name;
    @SerializedName("app_icon")
    private String app_icon;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_icon() {
        return app_icon;
    }
}
