/*
 * Checks BottomNavigationViewHelper.disableShiftMode on a bottom navigation with four items,
 * measured at an exact width of 1000 px. Every item must keep its label visible, and all items
 * must measure the same width.
 */
package com.cydelor.zclient.lync;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.cydelor.zclient.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationViewHelperTest {
    @Test
    public void showsEveryLabelAndNoItemShifts() {
        BottomNavigationView navigation = new BottomNavigationView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int i = 0; i < 4; i++) {
            navigation.getMenu().add(0, i + 1, i, "Tab " + i);
        }

        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));

        // The navigation's first child holds one child per menu item.
        ViewGroup items = (ViewGroup) navigation.getChildAt(0);
        assertEquals(4, items.getChildCount());
        for (int i = 0; i < 4; i++) {
            View item = items.getChildAt(i);
            // The first item is the selected one and shows its large label, while the others show
            // the small one, so each item is checked for the label that applies to it.
            int label = i == 0 ? com.google.android.material.R.id.largeLabel : com.google.android.material.R.id.smallLabel;
            assertEquals("label of item " + i, View.VISIBLE, item.findViewById(label).getVisibility());
            assertEquals("width of item " + i, items.getChildAt(0).getMeasuredWidth(), item.getMeasuredWidth());
        }
    }
}
