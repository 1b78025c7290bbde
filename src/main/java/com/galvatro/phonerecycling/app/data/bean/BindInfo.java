package com.galvatro.phonerecycling.app.data.bean;

/** 授信资料状态 */
public class BindInfo {

    /** 必填资料是否已完成 */
    public boolean isCompleted;

    /** 是否在黑名单中 */
    public boolean isBlacklisted;

    /** 审核状态: 1、2 审核中, 3 审核未通过 */
    public int checkState;

    /** 审核状态说明 */
    public String checkStateDesc;

    /** 银行卡绑定状态, 1 为已绑定 */
    public int bindBankCardState;
}
