/*
 * Shows the help center as a web page whose address comes from the server. onCreate creates the
 * view model and observes its url. onLoadData, run on ON_CREATE, requests the address. Each url
 * value is loaded into the WebView with JavaScript enabled and caching turned off.
 */
package com.galvatro.phonerecycling.app.ui.mine.help;


import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModelProviders;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvatro.xiangyou.app.R;

import unnamed.ActivityMixin;
import unnamed.LayoutActivity;
import unnamed.SystemBarActivity;
import unnamed.TitledActivity;

public class HelpCenterActivity extends AppCompatActivity implements LifecycleObserver, LayoutActivity, SystemBarActivity, ActivityMixin, TitledActivity {

	private HelpCenterViewModel viewModel;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The observer is registered before viewModel is assigned. onLoadData relies on ON_CREATE
		// being delivered only after this method has set viewModel.
		getLifecycle().addObserver(this);

		viewModel = ViewModelProviders.of(this).get(HelpCenterViewModel.class);
		// The JavaScript and no-cache settings are applied again for every url that arrives, just
		// before the page loads.
		viewModel.url.observe(this, url -> {
			WebView webView = (WebView) findViewById(R.id.webview);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.loadUrl(url);
		});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	protected void onLoadData() {
		viewModel.loadHelpUrl();
	}

	@Override
	public int thisLayoutRes() {
		return R.layout.activity_web_view;
	}

	@Override
	public String thisTitle() {
		return "帮助中心";
	}
}
