package com.galvatro.phonerecycling.app.data.bean;

/** 已绑定的银行卡 */
public class BankInfo {

    /** 卡号 */
    public String bankCard;

    /** 银行名称 */
    public String bankName;

    /** 银行图标地址 */
    public String logoUrl;

    /** 预留手机号 */
    public String phone;
}
