/*
 * Pairs an item id with an int open type, both 0 until set; nothing here checks either value.
 */
package com.teltevan.soulsoother.model;

public class PushDataInfo {
    private long itemId;
    private int openType;


    public long getItemId() {
        return itemId;
    }

    public int getOpenType() {
        return openType;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

}
