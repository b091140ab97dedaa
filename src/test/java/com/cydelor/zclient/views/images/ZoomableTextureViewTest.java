/*
 * Drives ZoomableTextureView with built multi-touch events under Robolectric and checks its pinch
 * zoom, pan and scale limits. Each view is measured and laid out at 1000 by 1000 so the gestures
 * have a fixed size to work against. One test expects a spread to scale by the ratio of finger
 * distances, capped at 6, and reads the scale from the handler of NewlyncCallingFragment. Another
 * expects that pinching back to 1x after a pan brings the translation back to zero. The last
 * expects bad min and max scales to be rejected, and the limits to survive a save and restore of
 * instance state.
 */
package com.cydelor.zclient.views.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydelor.zclient.R;
import com.cydelor.zclient.calling.NewlyncCallingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomableTextureViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A touch event with one pointer per (x, y) pair, all on the view's middle row. */
    private static MotionEvent touch(int action, float... xs) {
        // Pointer ids run 0 to n-1 in argument order, and every y is 500, so the distance between
        // two fingers is just the difference of their x values.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 500;
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are metaState, buttonState, xPrecision 1, yPrecision 1, deviceId,
        // edgeFlags, source and flags.
        return MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void twoFingerSpreadZoomsUpToTheMaxAndTellsTheCallingScreen() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, before any touch is dispatched.
        screen.getSupportFragmentManager().beginTransaction().add(new NewlyncCallingFragment(), "calling").commitNow();
        ZoomableTextureView video = new ZoomableTextureView(screen, "user", "conv", true);
        video.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        video.layout(0, 0, 1000, 1000);

        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
        // The pointer index 1 in the action's index bits marks the second finger as the one going
        // down.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 300, 700));
        // Finger distance goes from 400 to 600 here, then to 1200 on the next move; the expected
        // scale of 2 equals 1200 / 600.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 800));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -100, 1100));
        // Idling the main looper runs any posted messages before the handler is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, NewlyncCallingFragment.getMyHandler().getLastScale(), 0.01f);

        // A distance of 5000 against 600 would pass 8, so the scale is expected to stop exactly at
        // the maximum of 6.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -2000, 3000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6f, NewlyncCallingFragment.getMyHandler().getLastScale(), 0f);
    }

    @Test
    public void zoomingOutAfterAPanKeepsTheVideoInsideTheView() {
        ZoomableTextureView video = new ZoomableTextureView(context, "user", "conv", true);
        video.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        video.layout(0, 0, 1000, 1000);
        // Shifted pointer indexes 1 and 2 mark the second and third finger in POINTER_DOWN and
        // POINTER_UP actions.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int third = 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        // zoom in to 2x, then pan to the right with one finger
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 300, 700));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 800));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -100, 1100));
        // Lifting both fingers ends the pinch with the view at 2x.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, -100, 1100));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -100));
        // A one-finger drag of 400 px to the right pans the zoomed video.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 500));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 900));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 900));

        // pinch back out to 1x; a third finger touches and lifts on the way
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, 100, 900));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 880));
        // A third finger lands at x 500 and lifts again; the two original fingers keep the pinch
        // going.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | third, 120, 880, 500));
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | third, 120, 880, 500));
        // The distance drops from 760 to 380, halving the scale from 2x to 1x, where the video
        // exactly fills the view, so no offset can remain.
        video.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 310, 690));

        float[] values = new float[9];
        // getTransform(null) returns a new Matrix holding the view's current transform.
        video.getTransform(null).getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.001f);
    }

    @Test
    public void rejectsLimitsOutOfRangeAndKeepsThemAcrossStateRestore() {
        // These indexes fix the attribute order in the styleable: maxScale first, then minScale.
        assertEquals(0, R.styleable.ZoomableTextureView_maxScale);
        assertEquals(1, R.styleable.ZoomableTextureView_minScale);
        ZoomableTextureView video = new ZoomableTextureView(context, "user", "conv", false);
        // Min values below 1 or above 6 are expected to fail, as is a max of 0.5 and, once min is
        // 2, a max of 1.5.
        assertThrows(RuntimeException.class, () -> video.setMinScale(0.5f));
        assertThrows(RuntimeException.class, () -> video.setMinScale(7f));
        assertThrows(RuntimeException.class, () -> video.setMaxScale(0.5f));
        video.setMinScale(2f);
        assertThrows(RuntimeException.class, () -> video.setMaxScale(1.5f));
        video.setMaxScale(4f);

        Parcelable state = video.onSaveInstanceState();
        ZoomableTextureView restored = new ZoomableTextureView(context, "user", "conv", false);
        // The restored view should keep min 2 and max 4, so a max below 2 and a min above 4 must
        // still fail.
        restored.onRestoreInstanceState(state);
        assertThrows(RuntimeException.class, () -> restored.setMaxScale(1.5f));
        assertThrows(RuntimeException.class, () -> restored.setMinScale(5f));
    }
}
