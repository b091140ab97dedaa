/*
 * Handles download-complete broadcasts by installing the APK at DownloadAppManager's stored path,
 * without checking which download finished, and does nothing while that path is empty.
 */
package com.cydelor.zclient.lync.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class  DownloadReceiver extends BroadcastReceiver {
    @Override public final void onReceive(final Context context, final Intent intent) {
        if (!TextUtils.isEmpty(DownloadAppManager.downloadUpdateApkFilePath )) {
            DownloadAppManager.installNormal(context,DownloadAppManager.downloadUpdateApkFilePath);
        }
    }
}
