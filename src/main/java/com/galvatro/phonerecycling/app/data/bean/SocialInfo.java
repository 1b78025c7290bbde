package com.galvatro.phonerecycling.app.data.bean;

/** 社交账号信息 */
public class SocialInfo {

    /** QQ */
    public String qq;

    /** 微信 */
    public String wechat;

    /** 支付宝 */
    public String alipay;
}
