package com.cydelor.zclient.calling;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * The calling screen. While it exists, its handler takes the video zoom reported by the screen's
 * ZoomableTextureViews.
 */
public class NewlyncCallingFragment extends Fragment {
    private static final int UPDATE_SCALE_SIZE = 1;

    private static ScaleHandler myHandler;

    /** The calling screen's handler, or null while no calling screen exists. */
    public static ScaleHandler getMyHandler() {
        return myHandler;
    }

    /** The message code that carries a new video scale (a Float) as its obj. */
    public static int UPDATE_SCALE_SIZE() {
        return UPDATE_SCALE_SIZE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHandler = new ScaleHandler();
    }

    @Override
    public void onDestroy() {
        myHandler = null;
        super.onDestroy();
    }

    public static final class ScaleHandler extends Handler {
        private float lastScale = 1f;

        ScaleHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_SCALE_SIZE) {
                lastScale = (Float) msg.obj;
            }
        }

        /** The last video scale that was sent to the calling screen. */
        public float getLastScale() {
            return lastScale;
        }
    }
}
