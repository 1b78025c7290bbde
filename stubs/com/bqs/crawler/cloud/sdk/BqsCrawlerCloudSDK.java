/*
 * Stand-in for the web-login crawler SDK's entry (a vendor service no registry serves): it keeps the
 * parameters the carrier check and the web logins run with.
 */
package com.bqs.crawler.cloud.sdk;

public class BqsCrawlerCloudSDK {

    private static BqsParams params;

    public static void setParams(BqsParams params) {
        BqsCrawlerCloudSDK.params = params;
    }

    /** The parameters set last, or null before the auth center set any. */
    public static BqsParams getParams() {
        return params;
    }
}
