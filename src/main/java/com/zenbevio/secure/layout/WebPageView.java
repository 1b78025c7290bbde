package com.zenbevio.secure.layout;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.zenbevio.secure.ui.ResourceIds;

/** A page that shows one web page (agreements, bank lists). */
public class WebPageView extends FrameLayout {
    public WebPageView(Context context) {
        super(context);
        WebView webView = new WebView(context);
        webView.setId(ResourceIds.IdRes.webView);
        addView(webView);
    }
}
