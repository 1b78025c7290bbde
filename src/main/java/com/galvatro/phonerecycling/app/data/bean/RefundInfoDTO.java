/*
 * Maps a repayment response onto RefundInfo, giving each string a fallback and parsing two amounts
 * into numbers.
 */
package com.galvatro.phonerecycling.app.data.bean;

import unnamed.DeviceUtils;
import unnamed.Mapper;

public class RefundInfoDTO implements Mapper<RefundInfo> {

    /** ID */
    public long id;

    /** 回收金额 */
    public String loanMoney;

    /** 回收时长 */
    public String loanDuration;

    /** 借款时间 */
    public String loanTime;

    /** 还款时间 */
    public String deadline;

    /** 还款金额 */
    public String repayMoney;

    /** 剩余待还金额 */
    public String needMoney;

    /** 逾期金额 */
    public String expiredMoney;

    /** 逾期天数 */
    public String expireDays;

    public RefundInfoDTO() {
    }

    /**
     * Fallbacks are "0.00" for money, "0" for the duration and "----" for dates; expireDays is not
     * carried over.
     */
    @Override public RefundInfo map() {
        final RefundInfo info = new RefundInfo();
        info.id = id;
        info.amount = DeviceUtils.defaultIfEmpty(loanMoney, "0.00");
        info.duration = DeviceUtils.defaultIfEmpty(loanDuration, "0");
        info.borrowTime = DeviceUtils.defaultIfEmpty(loanTime, "----");
        info.refundTime = DeviceUtils.defaultIfEmpty(deadline, "----");
        info.refundedAmount = DeviceUtils.defaultIfEmpty(repayMoney, "0.00");
        info.refundAmount = DeviceUtils.defaultIfEmpty(needMoney, "0.00");
        info.overdueAmount = DeviceUtils.defaultIfEmpty(expiredMoney, "0.00");
        // Parsing happens after the fallback, so a missing amount becomes 0.0. A non-numeric value
        // such as "1,200.00" makes Double.parseDouble throw NumberFormatException, and map()
        // fails.
        info.refundAmountValue = Double.parseDouble(info.refundAmount);
        info.overdueAmountValue = Double.parseDouble(info.overdueAmount);
        return info;
    }
}
