/*
 * A Gson-mapped wrapper that turns the JSON array under "vertical" into a list of WallpaperInfo;
 * if that key is absent, the list stays null.
 */
package com.teltevan.soulsoother.model.wallpaper;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WallpaperResInfo {

    @SerializedName("vertical")
    private List<WallpaperInfo> vertical;

    public List<WallpaperInfo> getVertical() {
        return vertical;
    }

    public void setVertical(List<WallpaperInfo> vertical) {
        this.vertical = vertical;
    }

}
