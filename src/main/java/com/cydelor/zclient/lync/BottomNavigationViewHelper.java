/*
 * Makes every item of a bottom navigation bar show its label and stop shifting. It treats the
 * bar's first child as its menu view, then updates that view and each of its item views.
 */
package com.cydelor.zclient.lync;

import android.annotation.SuppressLint;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public final class BottomNavigationViewHelper {

    /**
     * BottomNavigationView ShiftMode
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0); // This gets the BottomNavigationMenuView
        // Any exception, such as a failed cast, is swallowed, so the bar can be left only partly
        // changed.
        try {
            menuView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
            }
        } catch (Exception e) {
            // ignored
        }
    }

}
