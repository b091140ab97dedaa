package com.luck.picture.lib;

import android.app.Activity;

/**
 * Stand-in for the old picture picker library (com.luck.picture.lib 2.x API), which no registry serves (see README):
 * a plain activity in place of the picture preview (extras previewSelectList and position).
 */
public class PictureExternalPreviewActivity extends Activity {
}
