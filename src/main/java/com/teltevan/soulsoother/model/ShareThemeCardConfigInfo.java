/*
 * Holds the settings for a themed share card, preset to the first ThemeCardStyle, the first
 * CardFontStyle, text size 15, word spacing 0 and line spacing 1.3. Unlike ShareCardConfigInfo it
 * has no card or color style of its own, because the chosen ThemeCardStyle carries the background
 * and both text colors. It also adds day-time and weather flags. Getters and setters store and
 * return values as given, without checks.
 */
package com.teltevan.soulsoother.model;

public class ShareThemeCardConfigInfo {
    private ThemeCardStyle themeCardStyle = ThemeCardStyle.ThemeCardStyle_1;
    private CardFontStyle cardFontStyle = CardFontStyle.CardFontStyle_1;

    private boolean isShowAuthor = true;
    private boolean isShowSource = true;
    /**
     * The QR code flag is the only flag here that starts false, while author, source, day time and
     * weather all start true. ShareCardConfigInfo shows the QR code by default.
     */
    private boolean isShowQrCode = false;
    private boolean isShowDayTime = true;
    private boolean isShowWeather = true;

    private int textSize = 15;
    private float wordSpace = 0;
    private float lineSpace = 1.3f;

    public CardFontStyle getCardFontStyle() {
        return cardFontStyle;
    }

    public float getLineSpace() {
        return lineSpace;
    }

    public int getTextSize() {
        return textSize;
    }

    public ThemeCardStyle getThemeCardStyle() {
        return themeCardStyle;
    }

    public float getWordSpace() {
        return wordSpace;
    }

    public boolean isShowAuthor() {
        return isShowAuthor;
    }

    public boolean isShowDayTime() {
        return isShowDayTime;
    }

    public boolean isShowQrCode() {
        return isShowQrCode;
    }

    public boolean isShowSource() {
        return isShowSource;
    }

    public boolean isShowWeather() {
        return isShowWeather;
    }

    public void setCardFontStyle(CardFontStyle cardFontStyle) {
        this.cardFontStyle = cardFontStyle;
    }

    public void setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
    }

    public void setShowAuthor(boolean showAuthor) {
        isShowAuthor = showAuthor;
    }

    public void setShowDayTime(boolean showDayTime) {
        isShowDayTime = showDayTime;
    }

    public void setShowQrCode(boolean showQrCode) {
        isShowQrCode = showQrCode;
    }

    public void setShowSource(boolean showSource) {
        isShowSource = showSource;
    }

    public void setShowWeather(boolean showWeather) {
        isShowWeather = showWeather;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setThemeCardStyle(ThemeCardStyle themeCardStyle) {
        this.themeCardStyle = themeCardStyle;
    }

    public void setWordSpace(float wordSpace) {
        this.wordSpace = wordSpace;
    }
}
