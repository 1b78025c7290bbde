/*
 * Turns a recycling-record response item into a RecyclingRecord, with placeholders ready for
 * display.
 */
package com.galvatro.phonerecycling.app.data.bean;

import unnamed.DeviceUtils;
import unnamed.Mapper;

public class RecyclingRecordDTO implements Mapper<RecyclingRecord> {

    /** 记录 ID */
    public long id;

    /** 回收金额 */
    public String loanMoney;

    /** 回收时间 */
    public String loanTime;

    /** 回收状态 */
    public String loanStatusMsg;

    /** 回收状态 */
    public int loanStatus;

    /** 机型 */
    public String phoneModel;

    /** 内存 */
    public String memory;

    /** 系统 */
    public String os;

    /** 回收时长 */
    public String loanDuration;

    public RecyclingRecordDTO() {}

    /**
     * id and status are copied unchanged, and every text field goes through defaultIfEmpty with a
     * placeholder. For example, a missing amount shows "0.00", a missing time "------", missing
     * memory and OS "----", and a missing duration "0". The response's memory and os fields map to
     * phoneMemory and phoneOs.
     */
    @Override public RecyclingRecord map() {
        final RecyclingRecord record = new RecyclingRecord();
        record.id = id;
        record.status = loanStatus;
        record.statusName = DeviceUtils.defaultIfEmpty(loanStatusMsg, "--");
        record.amount = DeviceUtils.defaultIfEmpty(loanMoney, "0.00");
        record.time = DeviceUtils.defaultIfEmpty(loanTime, "------");
        record.phoneModel = DeviceUtils.defaultIfEmpty(phoneModel, "------");
        record.phoneMemory = DeviceUtils.defaultIfEmpty(memory, "----");
        record.phoneOs = DeviceUtils.defaultIfEmpty(os, "----");
        record.duration = DeviceUtils.defaultIfEmpty(loanDuration, "0");
        return record;
    }
}
