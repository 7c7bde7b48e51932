// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.config.PictureConfig),
// which no reachable registry serves: the request code the app compares against and the intent
// keys the stand-in PictureSelector reads and writes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;

    /** Result intent: the picked media, an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    /** Request intent sent by forResult and its extras. */
    public static final String ACTION_PICK = "com.luck.picture.lib.action.PICK";
    public static final String EXTRA_MIME_TYPE = "extra_mime_type";
    public static final String EXTRA_SELECTION_MODE = "extra_selection_mode";
    public static final String EXTRA_MAX_SELECT_NUM = "extra_max_select_num";
    public static final String EXTRA_SELECT_LIST = "extra_select_list";

    private PictureConfig() {
    }
}
