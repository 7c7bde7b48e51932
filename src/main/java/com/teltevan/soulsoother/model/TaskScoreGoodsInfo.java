/*
 * Holds one item that can be obtained for score: its id, name, image URL, a type code, a score
 * amount and a use count. Only plain accessors exist and none validate, so unset strings stay null
 * and unset numbers stay 0.
 */
package com.teltevan.soulsoother.model;

public class TaskScoreGoodsInfo {
    private String goodsImgUrl;
    private String goodsName;
    private int goodsType;
    private int scoreGoodsId;
    private int scoreNum;
    /**
     * useCount is a long while the other numbers are ints, so only it can hold values past the int
     * range.
     */
    private long useCount;

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getScoreGoodsId() {
        return scoreGoodsId;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public long getUseCount() {
        return useCount;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setScoreGoodsId(int scoreGoodsId) {
        this.scoreGoodsId = scoreGoodsId;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setUseCount(long useCount) {
        this.useCount = useCount;
    }
}
