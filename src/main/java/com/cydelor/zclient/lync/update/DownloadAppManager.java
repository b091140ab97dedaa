/*
 * Downloads an update APK through the system DownloadManager and installs it once the download
 * finishes. downloadApk builds a Wi-Fi-only request and deletes older .apk files from the download
 * folder. It then stores the new file's path in downloadUpdateApkFilePath, enqueues the request
 * and registers a DownloadReceiver. That receiver later calls installNormal with the stored path.
 * On Android 8 and later, installNormal first sends the user to the unknown-sources settings when
 * the app may not install packages, and both of its start calls cast context to BaseActivity.
 */
package com.cydelor.zclient.lync.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.cydelor.model.AppVersionInfo;
import com.cydelor.zclient.BaseActivity;
import com.cydelor.zclient.R;
import com.cydelor.zclient.ZApplication;

import java.io.File;

public final class  DownloadAppManager {

    /**
     * Path of the APK being downloaded, shared with DownloadReceiver; it stays empty until
     * downloadApk reaches the naming step.
     */
    public static String downloadUpdateApkFilePath = "";
    private static   String saveApkFilepath = "";
    /**
     * 下载apk并进行安装
     * @param appVersionInfo 安装包对象
     * @param context 上下文
     */
    public static void downloadApk(AppVersionInfo appVersionInfo, Context context) {

        final String appName = ZApplication.APP_INSTANCE().getString(R.string.app_name);//下载的通知名
        // An empty link means there is no update file, so nothing is queued and no receiver is
        // registered.
        if ("".equals(appVersionInfo.link)) {
            return;
        }
        try {
            final Uri uri = Uri.parse(appVersionInfo.link);
            final DownloadManager.Request request = new DownloadManager.Request(uri);
            // The download runs only on Wi-Fi and never while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.setMimeType("application/vnd.android.package-archive");

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            request.setTitle(appName);
            request.setDescription(context.getString(R.string.content__file__status__downloading, appName));
            request.setAllowedOverRoaming(false);

            request.allowScanningByMediaScanner();

            request.setMimeType("application/vnd.android.package-archive");
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            String filePath = "";
            // Uses the app's external downloads folder when shared storage is mounted, otherwise a
            // downloads folder under internal app files.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                Log.i("DownloadAppManager","没有SD卡,使用内部存储");
                filePath = context.getFilesDir() + File.separator + Environment.DIRECTORY_DOWNLOADS;
            }
            // The name joins app name, version, version code and current millis, e.g. "App",
            // "2.1", 30 and 1000 give "App2.1_30_1000.apk"; the timestamp keeps repeated downloads
            // apart.
            String apkFileName =
                appName
                    +
                        appVersionInfo.new_version.concat("_" +
                        appVersionInfo.new_version_code).concat("_" +
                        +System.currentTimeMillis())
                    + ".apk";
            downloadUpdateApkFilePath = filePath + File.separator + apkFileName;


            // Runs before the enqueue, so the file about to be downloaded cannot be deleted with
            // the older ones.
            deleteOldApkFile(filePath);
            //指定下载路径和下载文件名
            request.setDestinationInExternalFilesDir(ZApplication.APP_INSTANCE().getApplicationContext(), Environment.DIRECTORY_DOWNLOADS, apkFileName);
            Log.d("DownloadAppManager","downloadUpdateApkFilePath:" + downloadUpdateApkFilePath);
            //获取下载管理器
            final DownloadManager downloadManager = (DownloadManager) ZApplication.APP_INSTANCE().getSystemService(Context.DOWNLOAD_SERVICE);
            //将下载请求加入下载队列
            downloadManager.enqueue(request);

            //注册一个广播用于接受下载完成的过程,然后安装应用
            final IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // A new receiver is registered on each call, and it reacts to every download-complete
            // broadcast.
            DownloadReceiver downloadReceiver = new DownloadReceiver();
            //注册广播，监听APK是否下载完成
            context.registerReceiver(downloadReceiver, filter);
        } catch (Exception e) {
            // Any failure, such as an unparsable link, is only printed and no download starts.
            e.printStackTrace();
        }
    }

    /**
     * Deletes each plain file directly in the folder whose name contains ".apk"; subfolders are
     * not entered, and a missing folder does nothing.
     */
    private static void deleteOldApkFile(final String filePath) {
        final File dir = new File(filePath);
        if (dir.exists() && dir.isDirectory()) {
            final File[] files = dir.listFiles();
            // listFiles returns null when the folder cannot be read.
            if (files != null) {
                for (File file : files) {
                    if (file.exists() && !file.isDirectory()) {
                        if (file.getName().contains(".apk")) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 安装APK文件
     */
    public static void installNormal(Context context, String apkPath) {
        File apkFile = new File(apkPath);
        // Returns silently when the file is missing, for example when the stored path points at a
        // download that never completed.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // 提供临时权限
                Uri contentUri = FileProvider.getUriForFile
                    (
                        context,
                        context.getPackageName().concat(".fileprovider"),
                        apkFile
                    );
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // Without install permission on Android 8 and later, this opens the app's
                // unknown-sources settings and returns without installing. The result comes back
                // under REQUEST_INSTALL_PACKAGE_CODE, and installNormal must be called again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    //版本在8.0以上
                    final Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
                    ((BaseActivity)context).startActivityForResult(settingsIntent, BaseActivity.REQUEST_INSTALL_PACKAGE_CODE());
                    return;
                }
            } else {

                // Older versions accept a plain file URI, and the intent is marked to start in a
                // new task.
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Starts the installer only when some activity can handle the intent, which avoids
            // ActivityNotFoundException.
            boolean hasInstaller = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;
            if (hasInstaller) {
                ((BaseActivity)context).startActivityForResult(intent, BaseActivity.UNHANDLE_INSATLL_CODE());
            }
        } catch (Throwable e) {
            // Errors, including a context that is not a BaseActivity, are printed and the install
            // is skipped.
            e.printStackTrace();
        }

    }
}
