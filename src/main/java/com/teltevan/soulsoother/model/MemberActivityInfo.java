/*
 * Describes one membership activity by name, description, id and enabled flag. Until setters run
 * it reads as disabled with id 0, and toString prints all four fields.
 */
package com.teltevan.soulsoother.model;

public class MemberActivityInfo {
    private String activityDesc;
    private boolean activityEnabled = false;
    private int activityId = 0;
    private String activityName;

    public String getActivityDesc() {
        return activityDesc;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isActivityEnabled() {
        return activityEnabled;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityEnabled(boolean activityEnabled) {
        this.activityEnabled = activityEnabled;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Prints all four fields for logging, with the two strings wrapped in single quotes so an
     * empty value shows as ''.
     */
    @Override
    public String toString() {
        return "MemberActivityInfo{" +
                "activityName='" + activityName + '\'' +
                ", activityDesc='" + activityDesc + '\'' +
                ", activityId=" + activityId +
                ", activityEnabled=" + activityEnabled +
                '}';
    }
}
