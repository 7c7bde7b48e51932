/*
 * Binds a three-part toolbar layout: an optional left item, a title and an optional right item,
 * each item being a container with an icon and a label. create looks up the views once from a
 * given root. Each public setter builds one or two ToolBarData descriptions and passes them, with
 * the title text, to bindBars, which applies them through bindItem. Several setters use a default
 * left item with a fixed icon and back label that calls the activity's onBackPressed. Calling a
 * setter again on the same helper rebinds the same views.
 */
package com.teltevan.soulsoother.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.ToolBarData;

/**
 * 创建toolbar
 */
public class ToolBarHelper {
    /**
     * These view references are filled only by create; a helper made with new ToolBarHelper()
     * directly has null views.
     */
    private LinearLayout left_layout;
    private ImageView left_iv;
    private TextView left_tv;
    private LinearLayout right_layout;
    private ImageView right_iv;
    private TextView right_tv;
    private TextView title_tv;
    /**
     * Used to resolve title strings and colors and to trigger back navigation.
     */
    private AppCompatActivity activity;

    public static ToolBarHelper create(AppCompatActivity activity, View view) {
        ToolBarHelper helper = new ToolBarHelper();
        helper.activity = activity;
        // findViewById returns null when an id is absent from the given view, which surfaces later
        // as a NullPointerException during binding.
        helper.left_layout = (LinearLayout) view.findViewById(R.id.fz);
        helper.left_iv = (ImageView) view.findViewById(R.id.g0);
        helper.left_tv = (TextView) view.findViewById(R.id.g1);
        helper.right_layout = (LinearLayout) view.findViewById(R.id.g3);
        helper.right_iv = (ImageView) view.findViewById(R.id.g4);
        helper.right_tv = (TextView) view.findViewById(R.id.g5);
        helper.title_tv = (TextView) view.findViewById(R.id.g2);
        return helper;
    }

    private void bindBars(String title, ToolBarData left, ToolBarData right) {
        title_tv.setText(title);
        bindItem(left, left_layout, left_iv, left_tv);
        bindItem(right, right_layout, right_iv, right_tv);
    }

    private void bindItem(ToolBarData data, LinearLayout layout, ImageView icon, TextView text) {
        // A null or hidden description hides the whole item and leaves its icon, label and
        // listener as they were.
        if (data == null || !data.isShowView()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Icon and label are each shown only when their resource id is set, so an item can be
        // icon-only, text-only or both.
        if (data.getImgResId() != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(data.getImgResId());
        } else {
            icon.setVisibility(View.GONE);
        }
        if (data.getTextResId() != null) {
            text.setVisibility(View.VISIBLE);
            text.setText(data.getTextResId());
        } else {
            text.setVisibility(View.GONE);
        }
        // Only a positive color resource id is applied; otherwise the label keeps the color it had
        // from an earlier binding or from the layout.
        if (data.getTextColor() != null && data.getTextColor() > 0) {
            text.setTextColor(ContextCompat.getColor(activity, data.getTextColor()));
        }
        // The listener is installed unconditionally, so a null listener clears any listener set by
        // an earlier call.
        layout.setOnClickListener(data.getListener());
    }

    /**
     * 设置左边返回,右边没有按钮，中间为资源标题的toolbar
     */
    public void setBackTitleRes(@StringRes int titleRes) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        left.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        };
        // A null right description hides the right item.
        bindBars(activity.getString(titleRes), left, null);
    }

    /**
     * 设置左边返回,右边没有按钮，中间为标题的toolbar
     */
    public void setBackTitle(String title) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        left.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        };
        bindBars(title, left, null);
    }

    /**
     * 设置左边icon按钮，右边没有按钮，中间为资源标题的toolbar
     */
    public void setIconTitle(@StringRes int titleRes, @DrawableRes int icon, View.OnClickListener listener) {
        // The right side is hidden.
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        // The caller supplies the icon and click handler, but the label is still the back string.
        left.imgResId = icon;
        left.textResId = R.string.back;
        left.listener = listener;
        bindBars(activity.getString(titleRes), left, null);
    }

    /**
     * 设置左边icon按钮，右边icon按钮，中间为资源标题的toolbar
     */
    public void setIconTitle(@StringRes int titleRes, @DrawableRes int icon, View.OnClickListener listener,
                             @DrawableRes int rightIcon, View.OnClickListener rightListener) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = icon;
        left.textResId = R.string.back;
        left.listener = listener;
        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        right.imgResId = rightIcon;
        // The right item shows both the given icon and this fixed label.
        right.textResId = R.string.older_more_action;
        right.listener = rightListener;
        bindBars(activity.getString(titleRes), left, right);
    }

    /**
     * 设置左边icon按钮，右边文字按钮，中间为资源标题的toolbar
     */
    public void setIconTitle(@StringRes int titleRes, @DrawableRes int icon, View.OnClickListener listener,
                             @StringRes int rightText, int rightTextColorRes, View.OnClickListener rightListener) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = icon;
        left.textResId = R.string.back;
        left.listener = listener;
        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        // No icon id is set for the right item, only text and color.
        right.textResId = rightText;
        right.textColor = rightTextColorRes;
        right.listener = rightListener;
        bindBars(activity.getString(titleRes), left, right);
    }

    /**
     * 设置左边返回,右边icon按钮，中间为资源标题的toolbar
     */
    public void setTitleAndRightIcon(@StringRes int titleRes, @DrawableRes int icon, View.OnClickListener rightListener) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        left.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        };
        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        right.imgResId = icon;
        // The right item pairs the caller's icon with a fixed search label.
        right.textResId = R.string.search;
        right.listener = rightListener;
        bindBars(activity.getString(titleRes), left, right);
    }

    /**
     * 设置中间有文字,左边返回和右边文字按钮的toolbar
     */
    public void setTitleWithActions(String title, @StringRes int actionRes, int textColorRes, View.OnClickListener leftListener,
                                    View.OnClickListener rightListener) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        // Unlike the back-title setters, a left tap runs the caller's listener instead of
        // onBackPressed.
        left.listener = leftListener;

        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        right.textResId = actionRes;
        right.textColor = textColorRes;
        right.listener = rightListener;
        bindBars(title, left, right);
    }

    /**
     * 设置资源标题,左边右边都有按钮的toolbar
     */
    public void setTitleResWithActions(@StringRes int title, @StringRes int action, int textColorRes,
                                       View.OnClickListener leftListener, View.OnClickListener rightListener) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        left.listener = leftListener;

        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        right.textResId = action;
        right.textColor = textColorRes;
        right.listener = rightListener;
        bindBars(activity.getString(title), left, right);
    }

    /**
     * 设置左边右边都有按钮的toolbar(右侧为文字)
     */
    public void setBackTitleWithText(@StringRes int title, @StringRes int text) {
        ToolBarData left = new ToolBarData();
        left.isShowView = true;
        left.imgResId = R.mipmap.c;
        left.textResId = R.string.back;
        left.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        };
        ToolBarData right = new ToolBarData();
        right.isShowView = true;
        // Only a label is set on the right; no listener or color is assigned here.
        right.textResId = text;
        bindBars(activity.getString(title), left, right);
    }
}
