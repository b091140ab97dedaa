package com.luck.picture.lib;

import android.app.Activity;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * the entry point that opens the gallery or the camera for an activity.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    /** Picks media of the given PictureMimeType from the gallery. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    /** Takes a photo or video of the given PictureMimeType with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }
}
