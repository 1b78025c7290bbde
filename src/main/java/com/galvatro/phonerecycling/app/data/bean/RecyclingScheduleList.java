/*
 * Gson holder for recycling progress: a count, an amount read from "money", and the steps read
 * from "progressList".
 */
package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecyclingScheduleList {

    public int count;

    /** 金额 */
    @SerializedName("money")
    public String amount;

    /** 回收进度 */
    @SerializedName("progressList")
    public List<RecyclingSchedule> schedules;

    public RecyclingScheduleList() {}
}
