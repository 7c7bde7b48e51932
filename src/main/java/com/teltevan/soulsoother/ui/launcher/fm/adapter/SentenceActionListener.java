/*
 * Lets a sentence page pass the SentenceInfo it shows to a listener, either to like it or to save
 * it as a wallpaper.
 */
package com.teltevan.soulsoother.ui.launcher.fm.adapter;

import com.teltevan.soulsoother.model.SentenceInfo;

/**
 * Actions of one occasional sentence page: like it, or save its wallpaper.
 */
public interface SentenceActionListener {
    void onLike(SentenceInfo sentence);

    void onSaveWallpaper(SentenceInfo sentence);
}
