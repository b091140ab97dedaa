package com.cydelor.zclient.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * Shows a short toast in the middle of the screen.
     */
    public static void showCenterToast(String text, Context context) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
