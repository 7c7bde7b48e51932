/*
 * A Gson-mapped item whose two string fields bind to the JSON keys "img" and "wp". It only stores
 * the parsed values, and a missing key leaves its field null.
 */
package com.teltevan.soulsoother.model.wallpaper;

import com.google.gson.annotations.SerializedName;

public class WallpaperInfo {

    @SerializedName("img")
    private String img;

    @SerializedName("wp")
    private String wp;

    public String getImg() {
        return img;
    }

    public String getWp() {
        return wp;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }
}
