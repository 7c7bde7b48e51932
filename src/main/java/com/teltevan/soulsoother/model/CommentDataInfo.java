/*
 * Holds a comment list with two int indices stored next to it. Nothing here ties the indices to
 * the list's size, so callers must keep them in range.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

/**
 * 显示评论时的数据
 */
public class CommentDataInfo {
    private int loadEndIndex;
    private int currCommentIndex;
    private List<CommentInfo> commentList;

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public int getCurrCommentIndex() {
        return currCommentIndex;
    }

    public int getLoadEndIndex() {
        return loadEndIndex;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }

    public void setCurrCommentIndex(int currCommentIndex) {
        this.currCommentIndex = currCommentIndex;
    }

    public void setLoadEndIndex(int loadEndIndex) {
        this.loadEndIndex = loadEndIndex;
    }
}
