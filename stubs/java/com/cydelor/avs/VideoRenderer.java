package com.cydelor.avs;

import android.content.Context;
import android.view.TextureView;

/**
 * Stand-in for the maker's native call/video renderer, which is not available here (see README):
 * a plain TextureView that renders nothing, whoever's video it is given.
 */
public class VideoRenderer extends TextureView {
    public VideoRenderer(Context context, String userId, String convId, boolean shouldFill) {
        super(context);
    }

    /**
     * Whether the video should fill the view (cropping) rather than fit inside it; nothing is
     * rendered here, so it changes nothing.
     */
    public void setShouldFill(boolean shouldFill) {
    }
}
