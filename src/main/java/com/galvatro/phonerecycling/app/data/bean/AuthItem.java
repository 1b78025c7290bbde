package com.galvatro.phonerecycling.app.data.bean;

import com.galvatro.xiangyou.app.R;

/**
 * 认证项. The ITEM_* instances stand for the steps the screens check; AuthItems.map copies the
 * server's status into them, so they hold the latest getAuthItems answer.
 */
public class AuthItem {

    public static final AuthItem ITEM_OCR = new AuthItem("身份认证");
    public static final AuthItem ITEM_CONTACT = new AuthItem("紧急联系人");
    public static final AuthItem ITEM_BANK = new AuthItem("收款银行卡");
    public static final AuthItem ITEM_MNO = new AuthItem("手机运营商");
    public static final AuthItem ITEM_JOB = new AuthItem("工作信息");
    public static final AuthItem ITEM_ZM = new AuthItem("芝麻信用");
    public static final AuthItem ITEM_ALIPAY = new AuthItem("支付宝认证");
    public static final AuthItem ITEM_JD = new AuthItem("京东认证");
    public static final AuthItem ITEM_SOCIAL_INFO = new AuthItem("社交信息");
    public static final AuthItem ITEM_TAOBAO = new AuthItem("淘宝认证");

    static final AuthItem[] ITEMS = {ITEM_OCR, ITEM_CONTACT, ITEM_BANK, ITEM_MNO, ITEM_JOB, ITEM_ZM,
            ITEM_ALIPAY, ITEM_JD, ITEM_SOCIAL_INFO, ITEM_TAOBAO};

    /** 名称 */
    public String name;

    /** 认证状态, 1 为已完成 */
    public int status;

    /** 是否显示, 1 为显示 */
    public int isVisible;

    /** 是否必填, 1 为必填 */
    public int isRequired;

    /** 图标 */
    public transient int iconRes = R.drawable.repo_auth_item_icon;

    public AuthItem() {
    }

    private AuthItem(String name) {
        this.name = name;
    }
}
