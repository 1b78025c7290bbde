package com.galvatro.phonerecycling.app.data.bean;

import unnamed.JsonHelper;

/** 支付订单, handed to the card-payment SDK as its JSON */
public class Order {

    /** 商户号 */
    public String oid_partner;

    /** 商户用户编号 */
    public String oid_userno;

    /** 商户订单号 */
    public String no_order;

    /** 交易金额 */
    public String money_order;

    /** 商品名称 */
    public String name_goods;

    /** 姓名 */
    public String acct_name;

    /** 身份证号 */
    public String id_no;

    /** 还款流水号 */
    public String repayment_no;

    @Override public String toString() {
        return JsonHelper.INSTANCE.toJson(this);
    }
}
