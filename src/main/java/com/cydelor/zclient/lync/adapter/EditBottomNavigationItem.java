/*
 * Holds one bottom-navigation item's index, name, type and icon. The constructor sets every value,
 * and afterward the values can only be read through the getters. The icon drawable is kept by
 * reference, not copied.
 */
package com.cydelor.zclient.lync.adapter;

import android.graphics.drawable.Drawable;

public final class EditBottomNavigationItem {
    private int itemIndex;
    private String name;
    private int itemType;
    private Drawable itemIcon;

    public EditBottomNavigationItem(int itemIndex, String name, int itemType, Drawable itemIcon) {
        this.itemIndex = itemIndex;
        this.name = name;
        this.itemType = itemType;
        this.itemIcon = itemIcon;
    }

    public final int getItemIndex() {
        return itemIndex;
    }

    public final String getName() {
        return name;
    }

    public final int getItemType() {
        return itemType;
    }

    public final Drawable getItemIcon() {
        return itemIcon;
    }
}
