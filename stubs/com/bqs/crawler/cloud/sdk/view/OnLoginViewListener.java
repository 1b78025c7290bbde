/*
 * Stand-in for the web-login crawler SDK's login-view callbacks (a vendor service no registry
 * serves), as the login screens implement them.
 */
package com.bqs.crawler.cloud.sdk.view;

public interface OnLoginViewListener {

    void onLoginSuccess(int loginType);

    /** code, message shown to the user, login type */
    void onLoginFailure(String code, String message, int loginType);

    void onLoadUrlStart();

    void onLoadUrlProgress(int progress);

    void onLoadUrlFinish();
}
