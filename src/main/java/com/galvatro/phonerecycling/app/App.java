package com.galvatro.phonerecycling.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import unnamed.AppActivityCallbacks;

/**
 * The application: sets up every screen through AppActivityCallbacks and starts the services the
 * screens use.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
        JPushInterface.init(this);
    }
}
