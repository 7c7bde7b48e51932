// Stand-in for OnLikeListener of the LikeButton library (com.like), which no registry serves.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
