/*
 * Repayment details built by RefundInfoDTO.map(). The amounts appear as display strings, and the
 * remaining and overdue sums also appear as parsed doubles for arithmetic.
 */
package com.galvatro.phonerecycling.app.data.bean;

public class RefundInfo {

    /** ID */
    public long id;

    /** 回收金额 */
    public String amount;

    /** 回收时长 */
    public String duration;

    /** 借款时间 */
    public String borrowTime;

    /** 还款时间 */
    public String refundTime;

    /** 已还款金额 */
    public String refundedAmount;

    /** 剩余待还金额 */
    public String refundAmount;

    /** 逾期金额 */
    public String overdueAmount;

    /** 剩余待还金额 */
    public double refundAmountValue;

    /** 逾期金额 */
    public double overdueAmountValue;
}
