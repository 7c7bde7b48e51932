/*
 * Builds CharSequences for info lines. Every variant starts from link, which wraps the nickname in
 * one ClickableLinkSpan covering the whole text, then appends plain parts after it. The span is
 * exclusive at both ends, so appended text never joins the link. The overloads differ only in what
 * follows the name. buildClickable, buildClickableName and buildAuthorInfo forward to them
 * unchanged.
 */
package com.teltevan.soulsoother.common;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.util.DateUtil;

/**
 * Info lines under a title ("nickname · created 2020-01-01 · 12 sentences") whose nickname is a
 * link; the TextView needs LinkMovementMethod for the link to take taps.
 */
public class InfoTextBuilder {
    private static final String LINK_COLOR = "#6fb8fc";

    /** A link in the given colour, without underline, that runs onClick. */
    public static class ClickableLinkSpan extends ClickableSpan {
        private final Runnable onClick;
        private final int color;

        /**
         * Color.parseColor throws IllegalArgumentException here if the colour string is malformed.
         */
        public ClickableLinkSpan(Runnable onClick, String color) {
            this.onClick = onClick;
            this.color = Color.parseColor(color);
        }

        @Override
        public void onClick(View widget) {
            // A null onClick leaves the link coloured but inert.
            if (onClick != null) {
                onClick.run();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This replaces ClickableSpan's default link colour and underline for the span's
            // range.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    private static SpannableStringBuilder link(String name, Runnable onClick) {
        // A null nickname becomes empty text, so the span covers zero characters and no link
        // appears.
        SpannableStringBuilder builder = new SpannableStringBuilder(name == null ? "" : name);
        builder.setSpan(new ClickableLinkSpan(onClick, LINK_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** The nickname as a link. */
    public static CharSequence buildClickable(String nickname, Runnable onClick) {
        return link(nickname, onClick);
    }

    public static CharSequence buildClickableName(String nickname, Runnable onClick) {
        return link(nickname, onClick);
    }

    /** "nickname · 创建于 yyyy-MM-dd · 共N句". */
    public static CharSequence build(String nickname, long createTime, int count, Runnable onClick) {
        // The date is createTime formatted by DateUtil with the pattern yyyy-MM-dd, and count is
        // written in decimal.
        return link(nickname, onClick)
                .append(" · 创建于 ").append(DateUtil.format(createTime, "yyyy-MM-dd"))
                .append(" · 共").append(String.valueOf(count)).append("句");
    }

    public static CharSequence buildAuthorInfo(String nickname, long createTime, int count, Runnable onClick) {
        return build(nickname, createTime, count, onClick);
    }

    /** "nickname · 共N句". */
    public static CharSequence build(String nickname, int count, Runnable onClick) {
        return link(nickname, onClick).append(" · 共").append(String.valueOf(count)).append("句");
    }

    /** "author · nickname": the article's author, and its poster as a link. */
    public static CharSequence build(ArticleInfo articleInfo, Runnable onClick) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With no author name, or an empty one, the line is only the linked nickname. articleInfo
        // itself must not be null.
        if (articleInfo.getAuthorName() != null && !articleInfo.getAuthorName().isEmpty()) {
            builder.append(articleInfo.getAuthorName()).append(" · ");
        }
        return builder.append(link(articleInfo.getNickname(), onClick));
    }
}
