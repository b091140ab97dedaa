package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * one picked file and its MIME type.
 */
public class LocalMedia implements Serializable {
    public String path;
    private String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    /** The MIME type, such as image/jpeg, video/mp4 or audio/mpeg. */
    public String getPictureType() {
        return pictureType;
    }
}
