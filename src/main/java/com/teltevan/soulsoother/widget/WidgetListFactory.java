/*
 * Feeds the home-screen widget's list with at most one row, built from a sentence stored as JSON
 * in preferences and styled by the widget's stored settings. load reads both the settings and the
 * sentence, and it runs on creation and on every data-set change. getViewAt therefore always draws
 * with the settings of the last reload. Each row carries an empty fill-in intent, so a tap uses
 * the widget's click template unchanged.
 */
package com.teltevan.soulsoother.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.config.AppWidgetConfigStore;
import com.teltevan.soulsoother.model.AppWidgetConfigInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the widget's list: the sentence DefaultAppWidget stored under "SENTENCE_INFO",
 * drawn with the widget's settings (text size, colour, alignment, source line). A row click fills
 * in the widget's click template, so it reaches DefaultAppWidget as ACTION_CLICK.
 */
public class WidgetListFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final List<SentenceInfo> sentences = new ArrayList<>();
    /**
     * Set only in load; getViewAt and sourceLine rely on load having run first, which onCreate
     * ensures.
     */
    private AppWidgetConfigInfo config;

    public WidgetListFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        load();
    }

    @Override
    public void onDataSetChanged() {
        load();
    }

    private void load() {
        // Clearing first keeps the list at zero or one entry. An empty preference or a null parse
        // leaves it empty, and the widget then shows no rows.
        sentences.clear();
        config = AppWidgetConfigStore.getInstance(context).get();
        String json = PrefsHelper.getInstance(context).getString("SENTENCE_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            // The empty anonymous subclass keeps SentenceInfo as a type argument of its generic
            // superclass, where it can be read at run time.
            SentenceInfo sentenceInfo = new JsonHelper<SentenceInfo>() {
            }.jsonParser(json);
            if (sentenceInfo != null) {
                sentences.add(sentenceInfo);
            }
        }
    }

    @Override
    public void onDestroy() {
        sentences.clear();
    }

    @Override
    public int getCount() {
        return sentences.size();
    }

    /** "——author《book》", with the parts the settings leave in; empty when none. */
    private String sourceLine(SentenceInfo sentenceInfo) {
        // Example: author A and book B with both shown give "——A《B》". With the author hidden the
        // result is "——《B》". With both hidden or missing it is an empty string.
        String author = config.isShowAuthor() && !TextUtils.isEmpty(sentenceInfo.getAuthorName()) ? sentenceInfo.getAuthorName() : "";
        String book = config.isShowSource() && !TextUtils.isEmpty(sentenceInfo.getBookName()) ? "《" + sentenceInfo.getBookName() + "》" : "";
        if (author.isEmpty() && book.isEmpty()) {
            return "";
        }
        return "——" + author + book;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        SentenceInfo sentenceInfo = sentences.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_item);
        String content = sentenceInfo.getSentenceContent() == null ? "" : sentenceInfo.getSentenceContent();
        String source = sourceLine(sentenceInfo);
        // With merging on, the source line is appended to the content and the separate source view
        // is hidden.
        if (config.isMergeToContent() && !source.isEmpty()) {
            content = content + source;
            source = "";
        }
        views.setTextViewText(R.id.tvContent, content);
        views.setTextViewText(R.id.tvSource, source);
        views.setViewVisibility(R.id.tvSource, source.isEmpty() ? View.GONE : View.VISIBLE);
        views.setTextViewTextSize(R.id.tvContent, TypedValue.COMPLEX_UNIT_SP, config.getTextSize());
        // The source text is two sp smaller than the content but never below 8: size 14 gives 12,
        // and size 9 gives 8.
        views.setTextViewTextSize(R.id.tvSource, TypedValue.COMPLEX_UNIT_SP, Math.max(config.getTextSize() - 2, 8));
        int color = Color.WHITE;
        // Any runtime failure while parsing the stored colour leaves both texts white.
        try {
            color = Color.parseColor(config.getTextColor());
        } catch (RuntimeException e) {
            // keep white
        }
        views.setTextColor(R.id.tvContent, color);
        views.setTextColor(R.id.tvSource, color);
        views.setInt(R.id.tvContent, "setGravity", config.getContentGravity());
        views.setInt(R.id.tvSource, "setGravity", config.getSourceGravity());
        views.setOnClickFillInIntent(R.id.layoutItem, new Intent());
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the sentence, and hasStableIds tells the host it may match views by them.
        return sentences.get(position).getSentenceId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
