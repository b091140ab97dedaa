/*
 * A thin subclass of the AppCompat edit text whose two constructors only hand the context and,
 * when inflated from layout XML, the attributes to the parent.
 */
package com.cydelor.zclient.ui.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input.
 */
public class TypefaceEditText extends AppCompatEditText {
    public TypefaceEditText(Context context) {
        super(context);
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
