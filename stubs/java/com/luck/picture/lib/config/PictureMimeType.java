// Stand-in for PictureSelector 2.0.x (LuckSiege, com.luck.picture.lib.config.PictureMimeType),
// which no reachable registry serves: the media kind the app asks the picker for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
