/*
 * Gives each binding variable a fixed int, assigned from 0 to 16 in order with no gaps, so
 * BR.zamNum equals the highest valid index of the mapper's name array.
 */
package com.teltevan.soulsoother;

/**
 * Ids of the binding variables, numbered as the mapper's name table (DataBinderMapperImpl) lists them.
 */
public class BR {
    /**
     * Being compile-time constants, these values are copied into code that reads them, so
     * renumbering means rebuilding that code too.
     */
    public static final int _all = 0;
    public static final int appTheme = 1;
    public static final int articleCommentNum = 2;
    public static final int articleInfo = 3;
    public static final int articleItem = 4;
    public static final int collect = 5;
    public static final int commentNum = 6;
    public static final int content = 7;
    public static final int farInfo = 8;
    public static final int letterInfo = 9;
    public static final int lookNum = 10;
    public static final int picDesc = 11;
    public static final int topicInfo = 12;
    public static final int type = 13;
    public static final int value = 14;
    public static final int zam = 15;
    public static final int zamNum = 16;
}
