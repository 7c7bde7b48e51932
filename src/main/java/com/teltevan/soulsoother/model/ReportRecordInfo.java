/*
 * Records one report: the reason text, which resource is reported (id and type) and the reporting
 * user's id. It has only plain accessors.
 */
package com.teltevan.soulsoother.model;

public class ReportRecordInfo {
    private String reasonName;
    /**
     * This id is only meaningful together with resourceType, and no code here checks that the two
     * match.
     */
    private long resourceId;
    private int resourceType;//1文章 2句子 空间 空心圈 其他 音频专辑 音频单曲
    private long userId;

    public String getReasonName() {
        return reasonName;
    }

    public long getResourceId() {
        return resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getUserId() {
        return userId;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
