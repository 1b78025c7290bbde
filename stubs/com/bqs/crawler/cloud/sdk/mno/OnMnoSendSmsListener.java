/*
 * Stand-in for the carrier-check SDK's SMS callbacks (a vendor service no registry serves).
 */
package com.bqs.crawler.cloud.sdk.mno;

public interface OnMnoSendSmsListener {

    void onSendSmsSuccess();

    void onSendSmsFailure(String code, String message);
}
