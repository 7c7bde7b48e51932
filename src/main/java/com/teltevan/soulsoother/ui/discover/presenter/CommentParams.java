/*
 * Builds the string maps behind the comment requests of the discover presenters. Each method
 * returns a new HashMap, and callers may extend it, for example with sortType or authorId, before
 * it is serialized. Optional fields are added only when present: userId for list and reply
 * requests, hotCommentIds when the list has entries, and the reply fields when a parent comment is
 * given. Every value is converted to text with String.valueOf.
 */
package com.teltevan.soulsoother.ui.discover.presenter;

import com.teltevan.soulsoother.model.CommentInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The request fields of the new API's comments (getCommentList, getChildComments, addComment,
 * deleteComment, zamComment), shared by the article, topic, radio and music presenters.
 */
public final class CommentParams {
    /**
     * The class only holds static builders, and this private constructor prevents instances.
     */
    private CommentParams() {
    }

    public static Map<String, String> commentListParams(Integer userId, int itemType, long postId, int page, int pageSize, List<Long> hotCommentIds) {
        Map<String, String> map = new HashMap<>();
        // A null user id leaves the field out completely instead of sending a placeholder.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("itemType", String.valueOf(itemType));
        map.put("postId", String.valueOf(postId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The ids are joined with commas and no spaces, so [11, 42, 7] becomes "11,42,7". A null
        // or empty list adds no field.
        if (hotCommentIds != null && !hotCommentIds.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            for (Long id : hotCommentIds) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(id);
            }
            map.put("hotCommentIds", ids.toString());
        }
        return map;
    }

    public static Map<String, String> childCommentParams(Integer userId, long parentCommentId, int loadEndIndex,
                                                  int currCommentIndex, int page, int pageSize, int offset) {
        // The paging values are copied as given, without range checks; only userId is optional.
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("parentCommentId", String.valueOf(parentCommentId));
        map.put("loadEndIndex", String.valueOf(loadEndIndex));
        map.put("currCommentIndex", String.valueOf(currCommentIndex));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("offset", String.valueOf(offset));
        return map;
    }

    /**
     * parent is null for a top-level comment; a reply names the top-level comment it belongs to
     * and the comment it answers.
     */
    public static Map<String, String> postParams(Integer userId, int itemType, long postId, long authorId, CommentInfo parent, String content) {
        Map<String, String> map = new HashMap<>();
        // userId is always written here, and the presenters return before calling this when it is
        // null.
        map.put("userId", String.valueOf(userId));
        map.put("itemType", String.valueOf(itemType));
        map.put("postId", String.valueOf(postId));
        map.put("authorId", String.valueOf(authorId));
        map.put("content", content);
        if (parent != null) {
            // Replies stay two levels deep. Answering a reply whose parentCommentId is 10 and
            // commentId is 25 gives parentCommentId 10. Answering the top-level comment 10, whose
            // parentCommentId is 0, also gives 10. In both cases replyCommentId is the answered
            // comment, 25 or 10.
            long parentCommentId = parent.getParentCommentId() > 0 ? parent.getParentCommentId() : parent.getCommentId();
            map.put("parentCommentId", String.valueOf(parentCommentId));
            map.put("replyCommentId", String.valueOf(parent.getCommentId()));
            // This holds the user id of the answered comment's author.
            map.put("replayUserId", String.valueOf(parent.getUserId()));
        }
        return map;
    }

    /**
     * These are the fields that identify one comment, shared by delete and like; for a like,
     * callers add authorId.
     */
    public static Map<String, String> commentParams(Integer userId, int postId, long commentId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("postId", String.valueOf(postId));
        map.put("commentId", String.valueOf(commentId));
        return map;
    }
}
