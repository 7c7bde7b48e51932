/*
 * The top-level Gson-mapped response: "code" and "msg" hold status data, and "res" nests a
 * WallpaperResInfo, whose list holds WallpaperInfo items. Keys missing from the JSON leave code at
 * 0 and the object fields null.
 */
package com.teltevan.soulsoother.model.wallpaper;

import com.google.gson.annotations.SerializedName;

public class WallpaperResultInfo {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("res")
    private WallpaperResInfo res;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public WallpaperResInfo getRes() {
        return res;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(WallpaperResInfo res) {
        this.res = res;
    }
}
