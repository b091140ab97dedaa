package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * the settings of one pick, started with forResult.
 */
public final class PictureSelectionModel {
    public static final String EXTRA_MIME_TYPE = "mimeType";
    public static final String EXTRA_SELECTION_MODE = "selectionMode";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    public static final String EXTRA_IMAGE_SPAN_COUNT = "imageSpanCount";

    private final PictureSelector selector;
    private final boolean camera;
    private final Intent settings = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.camera = camera;
        settings.putExtra(EXTRA_MIME_TYPE, mimeType);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        settings.putExtra(EXTRA_SELECTION_MODE, selectionMode);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        settings.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        settings.putExtra(EXTRA_MIN_SELECT_NUM, minSelectNum);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        settings.putExtra(EXTRA_IMAGE_SPAN_COUNT, imageSpanCount);
        return this;
    }

    /**
     * Starts the picker (or the camera) with these settings; the picked media come back to the
     * activity's onActivityResult under requestCode, as a list in "extra_result_media".
     */
    public void forResult(int requestCode) {
        Activity activity = selector.getActivity();
        Intent intent = new Intent(settings)
                .setClass(activity, camera ? PictureSelectorCameraEmptyActivity.class : PictureSelectorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
