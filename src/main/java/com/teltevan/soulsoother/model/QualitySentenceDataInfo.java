/*
 * Holds a list of Long ids and a list of SentenceInfo objects. Both lists are package-private,
 * null until set, and nothing here ties the size of one list to the other.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class QualitySentenceDataInfo {
    List<Long> randomIdList;
    List<SentenceInfo> sentenceInfoList;

    public List<Long> getRandomIdList() {
        return randomIdList;
    }

    public List<SentenceInfo> getSentenceInfoList() {
        return sentenceInfoList;
    }

    public void setRandomIdList(List<Long> randomIdList) {
        this.randomIdList = randomIdList;
    }

    public void setSentenceInfoList(List<SentenceInfo> sentenceInfoList) {
        this.sentenceInfoList = sentenceInfoList;
    }
}
