/*
 * Web page screen that asks ProtocolViewModel for a URL chosen by the intent's "type" extra and
 * shows it in a WebView. The activity registers itself as a lifecycle observer, so the load starts
 * on ON_CREATE. By then onCreate has already created the view model and started observing urlData.
 * Each non-null Url then loads its address and writes its title into the title view.
 */
package com.galvatro.phonerecycling.app.ui.protocol;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.LayoutActivity;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;
public class ProtocolActivity extends AppCompatActivity implements LifecycleObserver, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity {

    private ProtocolViewModel viewModel;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(this);
        viewModel = ViewModelProviders.of(this).get(ProtocolViewModel.class);
        viewModel.urlData.observe(this, (url) -> {
            // A null value has no address or title, so the screen is left as it is.
            if (url == null)
                return;
            WebView webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes each load fetch the page from the network rather than from the
            // WebView cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(url.url);
            // The toolbar's title view of the layout.
            TextView title = (TextView) findViewById(R.id.title);
            title.setText(url.title);
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
        // A missing "type" extra falls back to 1.
        viewModel.loadProtocol(getIntent().getIntExtra("type", 1));
    }

    @Override
    public int thisLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    public String thisTitle() {
        return "用户协议";
    }
}
