/*
 * Base view model that owns a LifecycleHelper, hands it out to lifecycle providers, and calls its
 * onDestroy when the model is cleared. Its context is the Application, and messages are shown
 * through ToastUtils with this model passed along.
 */
package io.github.evnerio.ui;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.content.Context;

import unnamed.DisposableOwner;
import unnamed.LifecycleHelper;
import unnamed.ToastUtils;

public class BaseViewModel extends AndroidViewModel implements DisposableOwner, LifecycleHelper.LifecycleProvider {

    /**
     * One helper per view model, returned by getLifecycleHelper.
     */
    private LifecycleHelper loader = new LifecycleHelper();

    @Override
    public void dispose() {
        loader.onDestroy();
    }

    public BaseViewModel(Application application) {
        super(application);
    }

    @Override
    public LifecycleHelper getLifecycleHelper() {
        return loader;
    }

    public Context getContext() {
        // Returns the Application, not an Activity, so holding it does not keep a screen alive.
        return getApplication();
    }

    @Override
    protected void onCleared() {
        // Clearing the view model destroys the helper through dispose.
        dispose();
    }

    public void showMessage(CharSequence msg) {
        showMessage(getApplication(), msg);
    }

    public void showMessage(Context context, CharSequence msg) {
        ToastUtils.show(this, context, msg);
    }
}
