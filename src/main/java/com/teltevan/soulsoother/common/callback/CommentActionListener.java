/*
 * Callbacks a screen implements so that its list can report a row tap and a comment deletion back
 * to it.
 */
package com.teltevan.soulsoother.common.callback;

import android.view.View;

import com.teltevan.soulsoother.model.CommentInfo;

/**
 * Actions of the special screen: a tapped item row (the view carries the item under R.id.x and
 * its position under R.id.y) and deleting a comment.
 */
public interface CommentActionListener {
    void onItemClick(View view);

    void deleteComment(CommentInfo commentInfo);
}
