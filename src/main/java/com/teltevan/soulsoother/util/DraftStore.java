/*
 * Saves the editor's title, cover and content under three fixed keys in PrefsHelper, with the
 * content turned into JSON by JsonHelper. It also shows or hides the keyboard for a section view.
 * The keys are public so the code that restores a draft reads the same names that save wrote.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.view.richview.RichTextEditor;

/**
 * The article editor's helper: keeps the article being written (title, cover, sections) as a draft
 * in the settings, and shows or hides the keyboard for the section being edited.
 */
public class DraftStore {
    public static final String KEY_TITLE = "article_draft_title";
    public static final String KEY_COVER = "article_draft_cover";
    public static final String KEY_CONTENT = "article_draft_content";

    public static void save(Context context, RichTextEditor editor) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        // Each save overwrites the previous draft under the same three keys.
        prefs.putString(KEY_TITLE, editor.getTitle());
        prefs.putString(KEY_COVER, editor.getCover());
        prefs.putString(KEY_CONTENT, JsonHelper.toJson(editor.getContent()));
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus comes first because the input method shows the keyboard only for a focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        // Hiding goes through KeyboardUtils, with no null checks here.
        KeyboardUtils.hideKeyboard(context, view);
    }
}
