/*
 * Groups the numeric codes the app sends to the server to say what a request is about: the owner
 * of a sentence list, the scope of a topic list, the subject of a browse record and the target of
 * a subscription. Each enum stores its code in the constructor and hands it out unchanged.
 */
package com.teltevan.soulsoother.common;

/**
 * The kinds of source a sentence list, topic list, browse record or subscription refers to; the
 * numbers are what the server gets.
 */
public class SentenceSource {

    /** Whose sentences a list shows. */
    public enum PageType {
        LABEL(1), ALBUM(2), AUTHOR(3), BOOK(4), CATALOG(5), TOPIC(6), CREATOR_USER(7), USER_LIKE(8);

        private final int value;

        PageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns the same code as getValue, so either name gives the number that is sent.
         */
        public int getType() {
            return value;
        }
    }

    /** Which topics (or albums) a list shows: all, a user's own, or those a user subscribes to. */
    public enum SourceKind {
        NONE(0), CREATOR(1), SUBSCRIBE(2);

        public final int value;

        SourceKind(int value) {
            this.value = value;
        }
    }

    /** What a browse record is about. */
    public enum CatalogSourceType {
        SENTENCE(1), LABEL(2), ALBUM(3), TOPIC(4), CATALOG(5);

        public final int value;

        CatalogSourceType(int value) {
            this.value = value;
        }
    }

    /** What a subscription is to. */
    public enum SubscribeTarget {
        ALBUM(1), AUTHOR(2), TOPIC(3);

        public final int value;

        SubscribeTarget(int value) {
            this.value = value;
        }
    }
}
