/*
 * Holds one observable comment count, starting at 0, whose setter notifies bound views using id 6.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ArticleCommentNum extends BaseObservable {
    private int commentNum = 0;

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyPropertyChanged(6);
    }
}
