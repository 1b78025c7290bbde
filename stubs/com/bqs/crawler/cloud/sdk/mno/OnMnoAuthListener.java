/*
 * Stand-in for the carrier-check SDK's SMS-check callbacks (a vendor service no registry serves).
 */
package com.bqs.crawler.cloud.sdk.mno;

public interface OnMnoAuthListener {

    void onAuthSuccess();

    void onAuthFailure(String code, String message);
}
