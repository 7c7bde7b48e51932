/*
 * One block of an edited far post, holding an image path and an input string; it is Serializable
 * so a FarEntity's list of these blocks can be serialized.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public class EditData implements Serializable {
    public String imagePath;
    public String inputStr;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }
}
