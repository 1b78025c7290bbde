package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

import unnamed.rs;

/**
 * The schedules list is not defaulted here and may be null.
 */
public class RecyclingScheduleList {

    public int count;

    /** 金额 */
    @rs(O000000o = "money")
    public String amount;

    /** 回收进度 */
    @rs(O000000o = "progressList")
    public List<RecyclingSchedule> schedules;

    public RecyclingScheduleList() {}
}
