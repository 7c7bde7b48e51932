/*
 * Holds the settings for one share card as a mutable object whose fields start at fixed defaults:
 * the first constant of each of the three style enums, all four show flags on, text size 15, word
 * spacing 0 and line spacing 1.3. Callers read and change it only through plain getters and
 * setters. None of these check ranges or reject null, so a new instance always describes the
 * default card.
 */
package com.teltevan.soulsoother.model;

/**
 * 分享卡片的设置信息
 */

public class ShareCardConfigInfo {
    /**
     * The three style fields are independent, so changing one leaves the other two at their
     * current values.
     */
    private CardStyle cardStyle = CardStyle.CardStyle_1;
    private CardColorStyle cardColorStyle = CardColorStyle.CardColorStyle_1;
    private CardFontStyle cardFontStyle = CardFontStyle.CardFontStyle_1;

    /**
     * Every show flag starts true and stays on until a caller turns it off.
     */
    private boolean isShowAuthor = true;
    private boolean isShowSource = true;
    private boolean isShowQrCode = true;
    private boolean isShowLauar = true;

    /**
     * None of these three numbers is clamped, so any value stored by a setter, including zero or a
     * negative one, comes back as it was.
     */
    private int textSize = 15;
    private float wordSpace = 0;
    private float lineSpace = 1.3f;

    public CardColorStyle getCardColorStyle() {
        return cardColorStyle;
    }

    public CardFontStyle getCardFontStyle() {
        return cardFontStyle;
    }

    public CardStyle getCardStyle() {
        return cardStyle;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public int getTextSize() {
        return textSize;
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public boolean isShowAuthor() {
        return isShowAuthor;
    }

    public boolean isShowLauar() {
        return isShowLauar;
    }

    public boolean isShowQrCode() {
        return isShowQrCode;
    }

    public boolean isShowSource() {
        return isShowSource;
    }

    public void setCardColorStyle(CardColorStyle cardColorStyle) {
        this.cardColorStyle = cardColorStyle;
    }

    public void setCardFontStyle(CardFontStyle cardFontStyle) {
        this.cardFontStyle = cardFontStyle;
    }

    public void setCardStyle(CardStyle cardStyle) {
        this.cardStyle = cardStyle;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setShowAuthor(boolean showAuthor) {
        isShowAuthor = showAuthor;
    }

    public void setShowLauar(boolean showLauar) {
        isShowLauar = showLauar;
    }

    public void setShowQrCode(boolean showQrCode) {
        isShowQrCode = showQrCode;
    }

    public void setShowSource(boolean showSource) {
        isShowSource = showSource;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }
}
