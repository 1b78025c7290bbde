package com.galvatro.phonerecycling.app.data.bean;

/** 合作伙伴号 */
public class PartnerId {

    /** 版本号 */
    public String version;

    /** 合作伙伴号 */
    public String partnerId;
}
