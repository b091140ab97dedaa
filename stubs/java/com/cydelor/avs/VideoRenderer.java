package com.cydelor.avs;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the maker's native call/video renderer, which is not available here (see README):
 * a plain TextureView that renders nothing, whoever's video it is given.
 */
public class VideoRenderer extends TextureView {
    private boolean shouldFill;

    public VideoRenderer(Context context, String userId, String convId, boolean shouldFill) {
        super(context);
        this.shouldFill = shouldFill;
    }

    /** Whether the video should fill the view (cropping) rather than fit inside it. */
    public void setShouldFill(boolean shouldFill) {
        this.shouldFill = shouldFill;
    }
}
