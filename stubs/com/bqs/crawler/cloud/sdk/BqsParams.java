/*
 * Stand-in for the web-login crawler SDK's parameters (a vendor service no registry serves): who is
 * being checked, as the auth center hands it over.
 */
package com.bqs.crawler.cloud.sdk;

public class BqsParams {

    private String name;
    private String certNo;
    private String mobile;
    private String partnerId;
    private boolean disableOneKeyLogin;

    public void setName(String name) {
        this.name = name;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setDisableOneKeyLogin(boolean disableOneKeyLogin) {
        this.disableOneKeyLogin = disableOneKeyLogin;
    }

    public String getMobile() {
        return mobile;
    }
}
