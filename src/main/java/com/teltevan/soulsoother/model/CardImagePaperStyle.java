/*
 * Enum of seven image-paper categories, each with a menu position, a category id and a display
 * name. The id is always the position plus one, so position 0 maps to id 1 and position 6 maps to
 * id 7. The setters change the shared constant for every caller.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public enum CardImagePaperStyle implements Serializable{
    CardImagePaper_1(0, 1, "风景"),
    CardImagePaper_2(1, 2, "城市建筑"),
    CardImagePaper_3(2, 3, "人物"),
    CardImagePaper_4(3, 4, "食物"),
    CardImagePaper_5(4, 5, "艺术"),
    CardImagePaper_6(5, 6, "动物"),
    CardImagePaper_7(6, 7, "其他");

    private int position;
    private int classifyId;
    private String name;

    CardImagePaperStyle(int position, int classifyId, String name) {
        this.position = position;
        this.classifyId = classifyId;
        this.name = name;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
