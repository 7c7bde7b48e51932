/*
 * Records one score entry for a user: record id, user and task ids, task description, score
 * amount, an exchange state code and a creation time. Setters store values as given and getters
 * return them unchanged. An unset record reads 0 for every number and null for the description.
 */
package com.teltevan.soulsoother.model;

public class TaskScoreRecordInfo {
    private long createTime;
    private int exchangeState;
    private int scoreNum;
    /**
     * Record and user ids are longs while taskId is an int, the same type as taskId in
     * TaskDailyInfo.
     */
    private long scoreRecordId;
    private String taskDesc;
    private int taskId;
    private long userId;

    public long getCreateTime() {
        return createTime;
    }

    public int getExchangeState() {
        return exchangeState;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public long getScoreRecordId() {
        return scoreRecordId;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getTaskId() {
        return taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExchangeState(int exchangeState) {
        this.exchangeState = exchangeState;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setScoreRecordId(long scoreRecordId) {
        this.scoreRecordId = scoreRecordId;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
