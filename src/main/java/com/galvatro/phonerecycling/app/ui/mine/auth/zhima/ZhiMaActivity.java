/*
 * Shows an authorization page in a WebView whose URL is fetched by ZhiMaViewModel. onCreate
 * registers the activity as a lifecycle observer, then creates the dialog and the view model and
 * subscribes to urlLiveData. The ON_CREATE event then calls loadAuthUrl, and each non-null URL the
 * view model emits configures the WebView and loads it.
 */
package com.galvatro.phonerecycling.app.ui.mine.auth.zhima;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.LayoutActivity;
import unnamed.LoadingDialog;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class ZhiMaActivity extends AppCompatActivity implements LifecycleObserver, LayoutActivity, SystemBarActivity, ActivityMixin,  TitledActivity, LoadingDialog.LoadingListener {

    private LoadingDialog loadingHelper;
    private ZhiMaViewModel viewModel;

    @Override public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingHelper.show();
        } else {
            loadingHelper.dismiss();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLoadData reads viewModel, so ON_CREATE must reach this observer only after initWebView
        // has set it.
        getLifecycle().addObserver(this);
        initWebView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        viewModel.loadAuthUrl();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The dialog and listener are in place before any request, because loadAuthUrl calls
        // setLoading(true) at once.
        loadingHelper = new LoadingDialog(this);
        viewModel = ViewModelProviders.of(this).get(ZhiMaViewModel.class);
        viewModel.setLoadingCallback(this);
        viewModel.urlLiveData.observe(this, url -> {
            if (url != null) {
                WebView webView = findViewById(R.id.webview);
                webView.getSettings().setJavaScriptEnabled(true);
                // LOAD_NO_CACHE fetches pages from the network each time instead of using cached
                // copies.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    public String thisTitle() {
        return "芝麻信用授权";
    }
}
