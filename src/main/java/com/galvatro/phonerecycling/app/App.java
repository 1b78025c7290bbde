package com.galvatro.phonerecycling.app;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;
import io.paperdb.Paper;
import unnamed.AppActivityCallbacks;
import unnamed.ErrorLogger;
import unnamed.ForwardingLogger;

/**
 * The application: sets up every screen through AppActivityCallbacks and starts the services the
 * screens use.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
        ErrorLogger.plant(new ForwardingLogger());
        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
        JPushInterface.init(this);
    }
}
