package com.galvatro.phonerecycling.app.ui.protocol;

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
import unnamed.O0000o;
import unnamed.O000OO;
import unnamed.O000o000;

public class ProtocolActivity extends AppCompatActivity implements O0000o, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity {

    private ProtocolViewModel viewModel;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLoadData is driven by ProtocolActivity_LifecycleAdapter on ON_CREATE, and it requests
        // the URL this observer displays.
        getLifecycle().O000000o(this);
        viewModel = O000o000.O000000o(this).O000000o(ProtocolViewModel.class);
        viewModel.urlData.O000000o(this, (url) -> {
            // A null value is ignored, so the WebView keeps whatever it last showed.
            if (url == null)
                return;
            WebView webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            // Always fetches from the network, so an edited protocol page is never served stale.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.loadUrl(url.url);
            // This id comes from com.authreal.R, not the app's R, so the layout must contain a
            // view with it.
            TextView title = (TextView) findViewById(com.authreal.R.id.title);
            title.setText(url.title);
        });
    }

    @O000OO(O000000o = Lifecycle.Event.ON_CREATE)
    protected void onLoadData() {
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
