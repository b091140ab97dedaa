/*
 * A video renderer view that lets the user pinch to zoom and drag to pan the picture by building a
 * Matrix and applying it with setTransform. When touch handling is enabled at construction, a
 * listener passes each touch event to a gesture detector and a scale detector. The scale callback
 * multiplies the shared saveScale, clamps it between minScale and maxScale, and recomputes the
 * right and bottom pan limits. Drag handling then uses those limits to keep the translation inside
 * the scaled content. Each new scale is posted to the calling fragment's handler, and the zoom
 * limits are saved and restored through a Bundle.
 */
package com.cydelor.zclient.views.images;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.cydelor.avs.VideoRenderer;
import com.cydelor.service.call.CallInfo;
import com.cydelor.zclient.R;
import com.cydelor.zclient.calling.NewlyncCallingFragment;

public final class ZoomableTextureView extends VideoRenderer {
    private static final String SUPER = "superState";
    private static final String MIN_SCALE = "minScale";
    private static final String MAX_SCALE = "maxScale";
    private float minScale = 1f;
    private float maxScale = 6.0f;
    /**
     * The total zoom so far. It starts at 1 and is multiplied by each pinch factor, so it is the
     * running product of all factors after clamping.
     */
    private float saveScale = 1f;
    /**
     * Gesture state: 0 is idle, 1 is a one-finger drag, and 2 is a pinch or multi-finger drag.
     */
    private int mode = 0;
    /**
     * The furthest the content may shift left or up, equal to the view size times (saveScale - 1).
     * For example, width 400 at scale 2 gives right = 400, so the x translation stays between -400
     * and 0.
     */
    private float right, bottom;
    private Matrix matrix = new Matrix();
    private float[] matrixValues;
    private Context context;
    GestureDetector gestureDetector;
    private PointF last = new PointF();
    private PointF start = new PointF();
    private ScaleGestureDetector mScaleDetector;
    private CallInfo.Participant participant;
    private Handler mHandler;
    private Boolean isScale = true;

    /**
     * When isScale is false, no listener is attached and gestureDetector stays null, leaving a
     * plain renderer with no zoom.
     */
    public ZoomableTextureView(Context ctx, String userId, String convId, boolean isScale) {
        super(ctx, userId, convId, false);
        context = ctx;
        this.isScale = isScale;
        Log.d("zymVideo321", "此时新初始化一个zoomableTextureView!!!");
        setShouldFill(false);

        // With a null AttributeSet, only theme values are read, and the current defaults act as
        // fallbacks. The finally block recycles the array even if reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, R.styleable.ZoomableTextureView, 0, 0);
        try {
            minScale = a.getFloat(R.styleable.ZoomableTextureView_minScale, minScale);
            maxScale = a.getFloat(R.styleable.ZoomableTextureView_maxScale, maxScale);
        } finally {
            a.recycle();
        }

        if (isScale) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
            setOnTouchListener(new ZoomOnTouchListeners());
        }
    }

    /**
     * Requires 1 <= minScale <= maxScale. To raise both limits, set the maximum first: with max 6,
     * setMinScale(8) throws until setMaxScale(10) has run.
     */
    public final void setMinScale(float minScale) {
        if ((minScale < 1.0F) || (minScale > this.maxScale)) {
            throw new RuntimeException("minScale can't be lower than 1 or larger than maxScale(" + this.maxScale + ")");
        }
        this.minScale = minScale;
    }

    /**
     * Requires maxScale >= 1 and maxScale >= minScale, so lowering both limits means setting the
     * minimum first.
     */
    public final void setMaxScale(float maxScale) {
        if ((maxScale < 1.0F) || (maxScale < this.minScale)) {
            throw new RuntimeException("maxScale can't be lower than 1 or minScale(" + this.minScale + ")");
        }
        this.maxScale = maxScale;
    }

    public final CallInfo.Participant getParticipant() {
        return this.participant;
    }

    public final void setParticipant(CallInfo.Participant participant) {
        this.participant = participant;
    }

    public final GestureDetector getGestureDetector(){
        return gestureDetector;
    }

    public final void setGestureDetector(GestureDetector gestureDetector){
        this.gestureDetector = gestureDetector;
    }


    final class ZoomOnTouchListeners implements View.OnTouchListener {

        /**
         * Allocates the shared matrixValues array and the scale detector, so both exist only when
         * zoom is enabled.
         */
        public ZoomOnTouchListeners() {
            matrixValues = new float[9];
            mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Both detectors see every event before the switch below, so onScaleBegin can already
            // have set mode to 2 for this event.
            gestureDetector.onTouchEvent(event);
            mScaleDetector.onTouchEvent(event);

            // current translation of the matrix
            matrix.getValues(matrixValues);
            // MTRANS_X and MTRANS_Y index the x and y translations of the 3x3 matrix.
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];
            PointF curr = new PointF(event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last.set(event.getX(), event.getY());
                    start.set(last);
                    mode = 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A one-finger drag pans only when zoomed beyond minScale, because at the
                    // minimum scale there is nothing off-screen to reveal.
                    if (mode == 2 || (mode == 1 && saveScale > minScale)) {
                        float deltaX = curr.x - last.x;// x difference
                        float deltaY = curr.y - last.y;// y difference
                        // keep the translation within the scaled bounds
                        if (y + deltaY > 0) {
                            // A downward move past the top edge is cut so that y lands exactly on
                            // 0.
                            deltaY = -y;
                        } else if (y + deltaY < -bottom) {
                            // Example: y = -350, bottom = 400, deltaY = -100 gives -450, which is
                            // below -400, so deltaY becomes -50 and y stops at -400.
                            deltaY = -(y + bottom);
                        }
                        if (x + deltaX > 0) {
                            deltaX = -x;
                        } else if (x + deltaX < -right) {
                            deltaX = -(x + right);
                        }
                        // move the image with the matrix
                        matrix.postTranslate(deltaX, deltaY);
                        // set the last touch location to the current
                        last.set(curr.x, curr.y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mode = 0;
                    break;
                // Lifting any one finger ends the gesture, so the remaining finger does not pan
                // until a new down event.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Resets last to the first pointer's position, so the next move's delta starts
                    // here and does not jump.
                    last.set(event.getX(), event.getY());
                    start.set(last);
                    mode = 2;
                    break;
            }
            // The transform is reapplied after every event, even one that did not move the matrix.
            setTransform(matrix);
            invalidate();
            setShouldFill(false);

            // Returning true keeps this view receiving the rest of the gesture's events.
            return true; // indicate event was handled
        }

        final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                // Switches to pinch mode so that move events during the pinch can also pan.
                mode = 2;
                return true;
            }

            @Override
            public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                float origScale = saveScale;
                // Clamping example: saveScale 5 with factor 1.5 gives 7.5, which is above 6, so
                // saveScale becomes 6 and scaleFactor becomes 6 / 5 = 1.2. The matrix then scales
                // by exactly the clamped amount.
                saveScale *= scaleFactor;
                if (saveScale > maxScale) {
                    saveScale = maxScale;
                    scaleFactor = maxScale / origScale;
                } else if (saveScale < minScale) {
                    saveScale = minScale;
                    scaleFactor = minScale / origScale;
                }

                // Computed from the clamped scale, so the drag limits always match the current
                // zoom.
                right = getWidth() * saveScale - getWidth();
                bottom = getHeight() * saveScale - getHeight();
                if (getWidth() < 0 && getHeight() < 0) {
                    matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    if (scaleFactor < 1.0F) {
                        if (x < -right) {
                            matrix.postTranslate(-(x + right), 0);
                        } else if (x > 0) {
                            matrix.postTranslate(-x, 0);
                        }
                        if (y < -bottom) {
                            matrix.postTranslate(0, -(y + bottom));
                        } else if (y > 0) {
                            matrix.postTranslate(0, -y);
                        }
                    }
                } else {
                    // Scales about the pinch focus. Only when shrinking is the translation pulled
                    // back inside [-right, 0] and [-bottom, 0], since zooming out can leave an
                    // edge showing.
                    matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                    if (scaleFactor < 1.0F) {
                        matrix.getValues(matrixValues);
                        float x = matrixValues[Matrix.MTRANS_X];
                        float y = matrixValues[Matrix.MTRANS_Y];
                        if (scaleFactor < 1.0F) {
                            if (y < -bottom)
                                matrix.postTranslate(0, -(y + bottom));
                            else if (y > 0)
                                matrix.postTranslate(0, -y);
                            if (x < -right)
                                matrix.postTranslate(-(x + right), 0);
                            else if (x > 0)
                                matrix.postTranslate(-x, 0);
                        }
                    }
                }

                // report the new scale to the calling screen
                mHandler = NewlyncCallingFragment.getMyHandler();
                // The message carries saveScale as a boxed Float. It is silently dropped when the
                // fragment has no handler.
                if (mHandler != null) {
                    Message message = Message.obtain();
                    message.what = NewlyncCallingFragment.UPDATE_SCALE_SIZE();
                    message.obj = saveScale;
                    mHandler.sendMessage(message);
                }

                return true;
            }
        }
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        // Only the limits are stored. A recreated view starts again with saveScale 1 and an
        // identity matrix.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER, super.onSaveInstanceState());
        bundle.putFloat(MIN_SCALE, minScale);
        bundle.putFloat(MAX_SCALE, maxScale);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The fields are written directly, without the setters' range checks.
            this.minScale = bundle.getFloat(MIN_SCALE);
            this.maxScale = bundle.getFloat(MAX_SCALE);
            // Unwraps the superclass's own state so that super receives the object it saved.
            state = bundle.getParcelable(SUPER);
        }

        super.onRestoreInstanceState(state);
    }
}
