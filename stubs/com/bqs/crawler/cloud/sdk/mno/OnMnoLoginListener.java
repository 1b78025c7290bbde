/*
 * Stand-in for the carrier-check SDK's login callbacks (a vendor service no registry serves).
 */
package com.bqs.crawler.cloud.sdk.mno;

public interface OnMnoLoginListener {

    void onLoginSuccess();

    void onLoginFailure(String code, String message);

    /** The carrier sent a login SMS code; login again with it. */
    void onInputLoginSmsCode();

    /** The carrier asks for a second SMS check, done through MnoAuthAction. */
    void onInputAuthSmsCode();
}
