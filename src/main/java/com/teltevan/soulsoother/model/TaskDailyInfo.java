/*
 * Holds one daily task: its id, name, full and short descriptions, a score kept as a String, and
 * whether it is done. Fields are set and read only through plain accessors with no checks. isDone
 * starts false and the other fields start at 0 or null until set.
 */
package com.teltevan.soulsoother.model;

public class TaskDailyInfo {
    private boolean isDone;
    private String sketchTaskDesc;
    private String taskDesc;
    private int taskId;
    private String taskName;
    /**
     * Kept as text, so a caller that needs arithmetic on the score must parse it first.
     */
    private String taskScore;

    public String getSketchTaskDesc() {
        return sketchTaskDesc;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskScore() {
        return taskScore;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setSketchTaskDesc(String sketchTaskDesc) {
        this.sketchTaskDesc = sketchTaskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskScore(String taskScore) {
        this.taskScore = taskScore;
    }
}
