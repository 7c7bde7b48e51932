/*
 * Fixed palette of sixteen card colour schemes, each pairing a display name with a text colour and
 * a background colour given as hex strings. The position field equals each constant's ordinal,
 * from 0 for CardColorStyle_1 up to 15 for CardColorStyle_16.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public enum CardColorStyle implements Serializable {
    /**
     * The arguments are position, name, text colour and background colour; for example,
     * CardColorStyle_15 puts "#b19563" text on a "#222222" background.
     */
    CardColorStyle_1(0, "默认", "#333333", "#ffffff"),
    CardColorStyle_2(1, "鎏金", "#c2a77a", "#fffcf7"),
    CardColorStyle_3(2, "柴染", "#caa89f", "#f3e8e4"),
    CardColorStyle_4(3, "月白", "#555965", "#f7fcff"),
    CardColorStyle_5(4, "菖蒲", "#784679", "#f1dfeb"),
    CardColorStyle_6(5, "若芽", "#6e881b", "#f3fad1"),
    CardColorStyle_7(6, "若竹", "#077a43", "#c7ead6"),
    CardColorStyle_8(7, "若橘", "#ed856c", "#fff2cd"),
    CardColorStyle_9(8, "青葱", "#ffffff", "#7fccd2"),
    CardColorStyle_10(9, "紫鼠", "#ffffff", "#71686b"),
    CardColorStyle_11(10, "砺石", "#ffffff", "#a06e53"),
    CardColorStyle_12(11, "甜橙", "#ffffff", "#fab95b"),
    CardColorStyle_13(12, "紫藤", "#ffffff", "#a599cb"),
    CardColorStyle_14(13, "蓝灰", "#cccccc", "#455a64"),
    CardColorStyle_15(14, "黑金", "#b19563", "#222222"),
    CardColorStyle_16(15, "喜庆", "#ffc04f", "#a30100")
    ;

    private int position;

    private String name;

    private String textColor;

    private String bgColor;

    private CardColorStyle(int position, String name, String textColor, String bgColor) {
        this.position = position;
        this.name = name;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getTextColor() {
        return textColor;
    }

    /**
     * Each enum constant exists once per process, so these setters change the style for every user
     * of that constant. Java serializes enum constants by name only, so values changed here are
     * not carried through serialization.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
