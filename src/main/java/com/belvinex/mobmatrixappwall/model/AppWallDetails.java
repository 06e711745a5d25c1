/*
 * A Gson model for one app-wall settings entry, holding its id, name, strip name and colour,
 * ads-by label and a static flag, all kept as strings with plain getters and setters.
 */
package com.belvinex.mobmatrixappwall.model;

import com.google.gson.annotations.SerializedName;

public class AppWallDetails {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("strip_name")
    private String strip_name;
    @SerializedName("strip_color")
    private String strip_color;
    @SerializedName("ads_by_name")
    private String ads_by_name;
    /**
     * The JSON key "static" is a Java keyword, so the field is named staticX and mapped back to
     * the key through SerializedName.
     */
    @SerializedName("static")
    private String staticX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrip_name() {
        return strip_name;
    }

    public void setStrip_name(String strip_name) {
        this.strip_name = strip_name;
    }

    public String getStrip_color() {
        return strip_color;
    }

    public void setStrip_color(String strip_color) {
        this.strip_color = strip_color;
    }

    public String getAds_by_name() {
        return ads_by_name;
    }

    public void setAds_by_name(String ads_by_name) {
        this.ads_by_name = ads_by_name;
    }

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }
}
