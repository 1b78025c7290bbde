package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class RecyclingSchedule {

    /** 时间 */
    @SerializedName("ctime")
    public String time;

    /** 内容 */
    @SerializedName("msg")
    public String content;

    /** 业务流程状态 */
    @SerializedName("loanStatus")
    public int status;

    /**
     * A step counts as successful unless its status is 2 or 11 or its time contains "---". time
     * must not be null here.
     */
    public boolean isSuccessful() {
        return status != 2 && status != 11 && !time.contains("---");
    }
}
