/*
 * Stand-in for the carrier-check SDK's second SMS check (a vendor service no registry serves): the
 * carrier of the phone set in BqsCrawlerCloudSDK's parameters sends a code (logged under the tag
 * "BqsCrawler") when the login asks for the check, or again on request, and checks it.
 */
package com.bqs.crawler.cloud.sdk.mno;

public class MnoAuthAction {

    static String smsCode;

    public void sendAuthSmsCode(OnMnoSendSmsListener listener) {
        String mobile = MnoLoginAction.mobile();
        if (mobile == null) {
            listener.onSendSmsFailure("1000", "未获取到手机号");
            return;
        }
        smsCode = MnoLoginAction.sendSms(mobile);
        listener.onSendSmsSuccess();
    }

    public void verifyAuthSmsCode(String code, OnMnoAuthListener listener) {
        if (smsCode != null && smsCode.equals(code)) {
            smsCode = null;
            listener.onAuthSuccess();
        } else {
            listener.onAuthFailure("1002", "短信验证码错误");
        }
    }

    public void destroy() {
        smsCode = null;
    }
}
