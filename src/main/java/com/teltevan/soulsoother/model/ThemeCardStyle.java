/*
 * Lists the fixed set of background themes for themed share cards. Each theme bundles a theme id,
 * a background drawable, a thumbnail image and two text colors given as hex strings.
 * ShareThemeCardConfigInfo stores one of these constants, so a card's background and text colors
 * all follow from that single choice. Constants are shared singletons, so the public setters
 * change a theme for every user of that constant in the process.
 */
package com.teltevan.soulsoother.model;

import com.teltevan.soulsoother.R;

import java.io.Serializable;

public enum ThemeCardStyle implements Serializable {
    /**
     * 配色方案
     * 依次为主题编号、背景资源、缩略图资源、文字主色、文字次色
     */
    ThemeCardStyle_1(0, R.drawable.share_theme_1_background, R.mipmap.share_theme_1_thumb, "#7b3e2b", "#aa7b3e2b"),
    /**
     * In most themes the second color is the first one's RGB with an aa alpha byte in front, in
     * #AARRGGBB form, so secondary text has the same hue drawn partly transparent. For example,
     * #7b3e2b becomes #aa7b3e2b.
     */
    ThemeCardStyle_2(1, R.drawable.share_theme_2_background, R.mipmap.share_theme_2_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_3(2, R.drawable.share_theme_3_background, R.mipmap.share_theme_3_thumb, "#9ec7ff", "#aa9ec7ff"),
    ThemeCardStyle_4(3, R.drawable.share_theme_4_background, R.mipmap.share_theme_4_thumb, "#6f4016", "#aa6f4016"),
    ThemeCardStyle_5(4, R.drawable.share_theme_5_background, R.mipmap.share_theme_5_thumb, "#865300", "#aa865300"),
    ThemeCardStyle_6(5, R.drawable.share_theme_6_background, R.mipmap.share_theme_6_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_7(6, R.drawable.share_theme_7_background, R.mipmap.share_theme_7_thumb, "#bcd8ff", "#aabcd8ff"),
    ThemeCardStyle_8(7, R.drawable.share_theme_8_background, R.mipmap.share_theme_8_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_9(8, R.drawable.share_theme_9_background, R.mipmap.share_theme_9_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_10(9, R.drawable.share_theme_10_background, R.mipmap.share_theme_10_thumb, "#a56566", "#aaa56566"),
    ThemeCardStyle_11(10, R.drawable.share_theme_11_background, R.mipmap.share_theme_11_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_12(11, R.drawable.share_theme_12_background, R.mipmap.share_theme_12_thumb, "#526a36", "#aa526a36"),
    ThemeCardStyle_13(12, R.drawable.share_theme_13_background, R.mipmap.share_theme_13_thumb, "#b9d9ff", "#aab9d9ff"),
    ThemeCardStyle_14(13, R.drawable.share_theme_14_background, R.mipmap.share_theme_14_thumb, "#feffff", "#aafeffff"),
    ThemeCardStyle_15(14, R.drawable.share_theme_15_background, R.mipmap.share_theme_15_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_16(15, R.drawable.share_theme_16_background, R.mipmap.share_theme_16_thumb, "#2a5d58", "#aa2a5d58"),
    ThemeCardStyle_17(16, R.drawable.share_theme_17_background, R.mipmap.share_theme_17_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_18(17, R.drawable.share_theme_18_background, R.mipmap.share_theme_18_thumb, "#ffffff", "#aaffffff"),
    ThemeCardStyle_19(18, R.drawable.share_theme_19_background, R.mipmap.share_theme_19_thumb, "#42486a", "#aa42486a"),
    ThemeCardStyle_20(19, R.drawable.share_theme_20_background, R.mipmap.share_theme_20_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_21(20, R.drawable.share_theme_21_background, R.mipmap.share_theme_21_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_22(21, R.drawable.share_theme_22_background, R.mipmap.share_theme_22_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_23(22, R.drawable.share_theme_23_background, R.mipmap.share_theme_23_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_24(23, R.drawable.share_theme_24_background, R.mipmap.share_theme_24_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_25(24, R.drawable.share_theme_25_background, R.mipmap.share_theme_25_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_26(25, R.drawable.share_theme_26_background, R.mipmap.share_theme_26_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_27(26, R.drawable.share_theme_27_background, R.mipmap.share_theme_27_thumb, "#4a4e57", "#aa4a4e57"),
    ThemeCardStyle_28(27, R.drawable.share_theme_28_background, R.mipmap.share_theme_28_thumb, "#2da5a6", "#aa2da5a6"),
    ThemeCardStyle_29(28, R.drawable.share_theme_29_background, R.mipmap.share_theme_29_thumb, "#f495a2", "#aaf495a2"),
    ThemeCardStyle_30(29, R.drawable.share_theme_30_background, R.mipmap.share_theme_30_thumb, "#d57186", "#aad57186"),
    /**
     * This theme breaks that pattern: both colors are #333333, so its secondary text is fully
     * opaque and identical to the main text.
     */
    ThemeCardStyle_31(30, R.drawable.share_theme_31_background, R.mipmap.share_theme_31_thumb, "#333333", "#333333"),
    ThemeCardStyle_32(31, R.drawable.share_theme_32_background, R.mipmap.share_theme_32_thumb, "#5e8441", "#aa5e8441"),
    ThemeCardStyle_33(32, R.drawable.share_theme_33_background, R.mipmap.share_theme_33_thumb, "#a8d9dd", "#aaa8d9dd"),
    ThemeCardStyle_34(33, R.drawable.share_theme_34_background, R.mipmap.share_theme_34_thumb, "#c83009", "#aac83009"),
    ThemeCardStyle_35(34, R.drawable.share_theme_35_background, R.mipmap.share_theme_35_thumb, "#8e5db6", "#aa8e5db6"),
    ThemeCardStyle_36(35, R.drawable.share_theme_36_background, R.mipmap.share_theme_36_thumb, "#ffc702", "#aaffc702"),
    ThemeCardStyle_37(36, R.drawable.share_theme_37_background, R.mipmap.share_theme_37_thumb, "#ffc702", "#aaffc702"),
    ThemeCardStyle_38(37, R.drawable.share_theme_38_background, R.mipmap.share_theme_38_thumb, "#ffc702", "#aaffc702"),
    ThemeCardStyle_39(38, R.drawable.share_theme_39_background, R.mipmap.share_theme_39_thumb, "#ffc702", "#aaffc702"),
    ThemeCardStyle_40(39, R.drawable.share_theme_40_background, R.mipmap.share_theme_40_thumb, "#feed9d", "#aafeed9d"),
    /**
     * This is the last constant whose themeId equals ordinal(). The constant after it has themeId
     * 42 but ordinal 41, because no theme uses id 41. A lookup by id must therefore compare
     * getThemeId() instead of indexing values().
     */
    ThemeCardStyle_41(40, R.drawable.share_theme_41_background, R.mipmap.share_theme_41_thumb, "#ffc702", "#aaffc702"),
    //没有第42个主题
    ThemeCardStyle_43(42, R.drawable.share_theme_43_background, R.mipmap.share_theme_43_thumb, "#fbc24e", "#aafbc24e");


    /**
     * These fields are non-final and held by the single instance of each constant, so a setter
     * call lasts until the process ends. Java serializes an enum by its name only, so values
     * changed through setters are not carried across serialization.
     */
    private int themeId;
    private int bgResId;
    private int thumbResId;
    private String textColor;
    private String textSecondColor;

    /**
     * Stores each argument unchanged. The color strings are not parsed here, so a bad hex value
     * only shows up where a caller parses it.
     */
    ThemeCardStyle(int themeId, int bgResId, int thumbResId, String textColor, String textSecondColor) {
        this.themeId = themeId;
        this.bgResId = bgResId;
        this.thumbResId = thumbResId;
        this.textColor = textColor;
        this.textSecondColor = textSecondColor;
    }

    public int getBgResId() {
        return bgResId;
    }

    /**
     * Returns the hex string as stored; turning it into a color value is left to the caller.
     */
    public String getTextColor() {
        return textColor;
    }

    public String getTextSecondColor() {
        return textSecondColor;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    /**
     * Changing the background here also changes it for every ShareThemeCardConfigInfo that holds
     * this constant, since they all share the same instance.
     */
    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSecondColor(String textSecondColor) {
        this.textSecondColor = textSecondColor;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }
}
