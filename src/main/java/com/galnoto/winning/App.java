package com.galnoto.winning;

import android.app.Application;

import com.galnoto.winning.utils.Utils;

/**
 * Hands the application context to Utils as the app starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so Utils has its context before
        // any screen uses it.
        Utils.init(this);
    }
}
