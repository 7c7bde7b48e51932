// Stand-in for LikeButton of the LikeButton library (com.like), which no registry serves: an icon (view id "icon",
// as in the library's layout) that a click toggles between liked and not liked, telling the OnLikeListener.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LikeButton extends FrameLayout implements View.OnClickListener {

    private final ImageView icon;
    private boolean isChecked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes, such as the starting liked state or the icon type, are passed only to
     * FrameLayout and never read, whereas the library applies them; here the icon is always a
     * system star.
     */
    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        int iconId = getResources().getIdentifier("icon", "id", context.getPackageName());
        icon.setId(iconId != 0 ? iconId : View.generateViewId());
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showState();
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        isChecked = !isChecked;
        showState();
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setLiked(Boolean status) {
        isChecked = status != null && status;
        showState();
    }

    public boolean isLiked() {
        return isChecked;
    }

    private void showState() {
        icon.setImageResource(isChecked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
