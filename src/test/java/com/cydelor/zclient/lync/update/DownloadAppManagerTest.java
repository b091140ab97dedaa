/*
 * Tests DownloadAppManager's update flow against Robolectric's DownloadManager shadow. downloadApk
 * enqueues a request and records its target in the static downloadUpdateApkFilePath. The
 * completion broadcast then leads either to the package installer or to the settings screen that
 * grants install permission. setUp resets that static path, clears FileProvider's cached roots,
 * mounts external storage and builds a BaseActivity, so process-wide state does not carry over
 * between tests. downloadCompletes creates the file the manager expects and hands the broadcast to
 * the one registered receiver.
 */
package com.cydelor.zclient.lync.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.cydelor.model.AppVersionInfo;
import com.cydelor.zclient.BaseActivity;
import com.cydelor.zclient.R;
import com.cydelor.zclient.ZApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DownloadAppManagerTest {
    /**
     * The MIME type of an Android package. The install intent must carry it, and the fake
     * installer's filter matches on it.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private BaseActivity activity;
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() throws Exception {
        DownloadAppManager.downloadUpdateApkFilePath = "";
        // FileProvider keeps the roots it resolved once per process; each test has its own dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Marks external storage as mounted, so the activity's external files directory for
        // downloads is usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        downloads = shadowOf((DownloadManager) ZApplication.APP_INSTANCE().getSystemService(DownloadManager.class));
    }

    /**
     * Delivers the completion broadcast to the receivers registered for it as Android does: a
     * receiver registered by an activity gets that activity as its context.
     */
    private void downloadCompletes() throws Exception {
        // createNewFile returns false if the file already exists, so this also asserts the
        // download had not produced it yet; the install step needs the file to exist.
        assertTrue(new File(DownloadAppManager.downloadUpdateApkFilePath).createNewFile());
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        List<BroadcastReceiver> receivers = shadowOf(ZApplication.APP_INSTANCE()).getReceiversForIntent(done);
        // Asserts that downloadApk registered exactly one receiver for the completion action.
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(activity, done);
    }

    @Test
    public void downloadsTheApkAndInstallsItWhenDone() throws Exception {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // An older apk in the same directory must be deleted when a new download starts.
        File older = new File(dir, "ZClient1.0_10_1.apk");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        assertTrue(older.createNewFile());

        DownloadAppManager.downloadApk(new AppVersionInfo("https://example.com/zclient.apk", "2.0", 20), activity);

        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse("https://example.com/zclient.apk"), request.getUri());
        // The request is limited to Wi-Fi.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.getAllowedNetworkTypes());
        assertEquals("ZClient", request.getTitle().toString());
        assertEquals(activity.getString(R.string.content__file__status__downloading, "ZClient"), request.getDescription().toString());
        File target = new File(request.getDestination().getPath());
        assertEquals(dir, target.getParentFile());
        // The name joins the app name, the version name and the version code, followed by a
        // number. Version 2.0 with code 20 gives ZClient2.0_20_ followed by digits, then .apk.
        assertTrue(target.getName(), target.getName().matches("ZClient2\\.0_20_\\d+\\.apk"));
        assertEquals(target.getPath(), DownloadAppManager.downloadUpdateApkFilePath);
        // The existing ZClient1.0_10_1.apk is gone.
        assertFalse(older.exists());

        // Grants the install permission and registers a fake installer whose filter accepts
        // content URIs of the APK type, so the install intent resolves to an activity.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType(APK);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(installer, filter);
        downloadCompletes();

        // The install starts for a result with BaseActivity's install request code. It passes a
        // content URI from the com.cydelor.zclient.fileprovider authority under the downloads
        // root, not a file path.
        ShadowActivity.IntentForResult install = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaseActivity.UNHANDLE_INSATLL_CODE(), install.requestCode);
        assertEquals(Intent.ACTION_VIEW, install.intent.getAction());
        assertEquals(APK, install.intent.getType());
        assertEquals("content://com.cydelor.zclient.fileprovider/downloads/" + target.getName(),
                install.intent.getData().toString());
    }

    @Test
    public void withoutInstallPermissionAsksForItFirst() throws Exception {
        // Without setCanRequestPackageInstalls(true), completion opens the manage-unknown-sources
        // settings for this package instead of installing.
        DownloadAppManager.downloadApk(new AppVersionInfo("https://example.com/zclient.apk", "2.0", 20), activity);
        downloadCompletes();

        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaseActivity.REQUEST_INSTALL_PACKAGE_CODE(), ask.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.intent.getAction());
        assertEquals("package:com.cydelor.zclient", ask.intent.getDataString());
    }

    @Test
    public void emptyLinkDownloadsNothing() {
        DownloadAppManager.downloadApk(new AppVersionInfo("", "2.0", 20), activity);

        // An empty link enqueues nothing and leaves the stored path as setUp reset it.
        assertEquals(0, downloads.getRequestCount());
        assertEquals("", DownloadAppManager.downloadUpdateApkFilePath);
    }

    @Test
    public void missingFileInstallsNothing() {
        File missing = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gone.apk");
        // The path points to a file that does not exist, so installNormal must start no activity.
        DownloadAppManager.installNormal(activity, missing.getPath());

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
