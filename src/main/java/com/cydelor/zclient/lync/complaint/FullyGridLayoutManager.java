package com.cydelor.zclient.lync.complaint;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The attachment grid's layout: four columns, like the picker's span count.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context) {
        super(context, 4);
    }
}
