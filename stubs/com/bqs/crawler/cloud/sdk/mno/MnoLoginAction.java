/*
 * Stand-in for the carrier-check SDK's login (a vendor service no registry serves). It plays the
 * carrier of the phone set in BqsCrawlerCloudSDK's parameters: a service password is 6 digits; the
 * first good password makes the carrier send a login SMS code (logged under the tag "BqsCrawler",
 * as the carrier would text it), and the password with that code logs in. A China Telecom number
 * is then asked for a second SMS check: the carrier sends its code, which MnoAuthAction checks.
 */
package com.bqs.crawler.cloud.sdk.mno;

import android.util.Log;

import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;

import java.security.SecureRandom;
import java.util.Locale;

public class MnoLoginAction {

    /** China Telecom's number segments, whose carrier asks for a second SMS check after the login. */
    private static final String TELECOM = "1(33|49|53|7[37]|8[019]|99)\\d{8}";

    private String smsCode;

    public void sendLoginSmsCode(OnMnoSendSmsListener listener) {
        String mobile = mobile();
        if (mobile == null) {
            listener.onSendSmsFailure("1000", "未获取到手机号");
            return;
        }
        smsCode = sendSms(mobile);
        listener.onSendSmsSuccess();
    }

    public void login(String password, String code, OnMnoLoginListener listener) {
        String mobile = mobile();
        if (mobile == null) {
            listener.onLoginFailure("1000", "未获取到手机号");
        } else if (password == null || !password.matches("\\d{6}")) {
            listener.onLoginFailure("1001", "服务密码错误");
        } else if (smsCode == null) {
            smsCode = sendSms(mobile);
            listener.onInputLoginSmsCode();
        } else if (smsCode.equals(code)) {
            smsCode = null;
            if (mobile.matches(TELECOM)) {
                MnoAuthAction.smsCode = sendSms(mobile);
                listener.onInputAuthSmsCode();
            } else {
                listener.onLoginSuccess();
            }
        } else {
            listener.onLoginFailure("1002", "短信验证码错误");
        }
    }

    public void destroy() {
        smsCode = null;
    }

    static String mobile() {
        String mobile = BqsCrawlerCloudSDK.getParams() == null ? null : BqsCrawlerCloudSDK.getParams().getMobile();
        return mobile == null || mobile.isEmpty() ? null : mobile;
    }

    static String sendSms(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1000000));
        Log.i("BqsCrawler", "[SMS to " + mobile + "] 验证码 " + code);
        return code;
    }
}
