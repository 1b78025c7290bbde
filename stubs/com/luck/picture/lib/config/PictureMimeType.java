/*
 * Stand-in for the picture picker's media types (PictureSelector, not served).
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
