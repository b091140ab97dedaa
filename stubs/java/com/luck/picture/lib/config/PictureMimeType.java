package com.luck.picture.lib.config;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * the kinds of media a pick may return.
 */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Images, videos and audio. */
    public static int ofAll() {
        return 0;
    }
}
