/*
 * Bundles two comment lists, ana comments and far comments, into one object so that both kinds
 * travel together; each list stays null until its setter is called.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class CommentMsgInfo {

    private List<AnaComment> anaCommentList;
    private List<AppFarComment> appFarCommentList;


    public List<AppFarComment> getAppFarCommentList() {
        return appFarCommentList;
    }

    public void setAppFarCommentList(List<AppFarComment> appFarCommentList) {
        this.appFarCommentList = appFarCommentList;
    }

    public List<AnaComment> getAnaCommentList() {
        return anaCommentList;
    }

    public void setAnaCommentList(List<AnaComment> anaCommentList) {
        this.anaCommentList = anaCommentList;
    }
}
