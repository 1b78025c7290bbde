package com.zenbevio.secure;

import android.webkit.WebView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.ResourceIds.IdRes;
import com.zenbevio.secure.ui.ResourceIds.ViewIds;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends PaySdkTestBase {
    @Test
    public void agreementPageLoadsFromTheGateway() throws Exception {
        BaseActivity page = startPay(order(""));
        click(page, ViewIds.PROTOCOL_TEXT);
        BaseActivity agreement = nextPage(page);
        String url = shadowOf((WebView) agreement.findViewById(IdRes.webView)).getLastLoadedUrl();
        assertEquals(gateway.baseUrl() + "agreement/agreement_vp.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("快捷支付服务协议"));
        }
    }
}
