/*
 * Bundles six optional home-screen content blocks (sentence, article, topic, music, transceiver
 * and day sign) into one Parcelable object. Each block is itself Parcelable and is nested with
 * writeParcelable, so an absent block simply round-trips as null. The Parcel constructor must read
 * the blocks in the order writeToParcel writes them.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeIndexDataInfo implements Parcelable {
    private ArticleInfo articleInfo;
    private DaySignInfo daySignInfo;
    private ServerMusicInfo musicInfo;
    private SentenceInfo sentenceInfo;
    private TopicInfo topicInfo;
    private TransceiverInfo transceiverInfo;


    public HomeIndexDataInfo() {
    }

    public ArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public DaySignInfo getDaySignInfo() {
        return daySignInfo;
    }

    public ServerMusicInfo getMusicInfo() {
        return musicInfo;
    }

    public SentenceInfo getSentenceInfo() {
        return sentenceInfo;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public TransceiverInfo getTransceiverInfo() {
        return transceiverInfo;
    }


    public void setArticleInfo(ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }

    public void setDaySignInfo(DaySignInfo daySignInfo) {
        this.daySignInfo = daySignInfo;
    }

    public void setMusicInfo(ServerMusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public void setSentenceInfo(SentenceInfo sentenceInfo) {
        this.sentenceInfo = sentenceInfo;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public void setTransceiverInfo(TransceiverInfo transceiverInfo) {
        this.transceiverInfo = transceiverInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is sentence, article, topic, music, transceiver, daySign, which differs from
        // the field declarations, so follow these two methods when editing. The same flags pass
        // down to every block.
        dest.writeParcelable(this.sentenceInfo, flags);
        dest.writeParcelable(this.articleInfo, flags);
        dest.writeParcelable(this.topicInfo, flags);
        dest.writeParcelable(this.musicInfo, flags);
        dest.writeParcelable(this.transceiverInfo, flags);
        dest.writeParcelable(this.daySignInfo, flags);
    }

    protected HomeIndexDataInfo(Parcel in) {
        // Each block's own class loader is passed so that Parcel can resolve the class name stored
        // in the stream and find that class's CREATOR. The order must match the writes above.
        this.sentenceInfo = in.readParcelable(SentenceInfo.class.getClassLoader());
        this.articleInfo = in.readParcelable(ArticleInfo.class.getClassLoader());
        this.topicInfo = in.readParcelable(TopicInfo.class.getClassLoader());
        this.musicInfo = in.readParcelable(ServerMusicInfo.class.getClassLoader());
        this.transceiverInfo = in.readParcelable(TransceiverInfo.class.getClassLoader());
        this.daySignInfo = in.readParcelable(DaySignInfo.class.getClassLoader());
    }

    /**
     * CREATOR is what the framework uses to turn a Parcel back into a HomeIndexDataInfo.
     */
    public static final Creator<HomeIndexDataInfo> CREATOR = new Creator<HomeIndexDataInfo>() {
        @Override
        public HomeIndexDataInfo createFromParcel(Parcel source) {
            return new HomeIndexDataInfo(source);
        }

        @Override
        public HomeIndexDataInfo[] newArray(int size) {
            return new HomeIndexDataInfo[size];
        }
    };

}
