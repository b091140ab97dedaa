package com.cydelor.zclient;

import android.app.Application;

/**
 * The app's Application; APP_INSTANCE() gives the running instance.
 */
public class ZApplication extends Application {
    private static ZApplication instance;

    public static ZApplication APP_INSTANCE() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
