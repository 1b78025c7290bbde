package com.galvatro.phonerecycling.app.data.bean;

/** 绑卡申请回执 */
public class AddBankReceipt {

    /** 回执 ID, sent back with the SMS code */
    public String id;

    /** 是否需要短信验证 */
    public boolean needVerify;
}
