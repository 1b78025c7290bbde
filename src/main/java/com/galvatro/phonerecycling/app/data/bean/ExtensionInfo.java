package com.galvatro.phonerecycling.app.data.bean;

/** 延期方案 */
public class ExtensionInfo {

    /** 延期天数 */
    public String day;

    /** 日费率 */
    public String rate;

    /** 延期费用 */
    public String amount;

    /** 逾期金额 */
    public String overdueAmount;

    /** The picker shows a plan by its toString. */
    @Override public String toString() {
        return day + "天";
    }
}
