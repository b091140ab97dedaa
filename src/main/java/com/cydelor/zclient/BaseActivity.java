package com.cydelor.zclient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens, with the request codes of the app-update install steps.
 */
public class BaseActivity extends AppCompatActivity {
    /** Asks for the permission to install packages from this app. */
    public static int REQUEST_INSTALL_PACKAGE_CODE() {
        return 10011;
    }

    /** Starts the system installer for the downloaded APK. */
    public static int UNHANDLE_INSATLL_CODE() {
        return 10012;
    }
}
