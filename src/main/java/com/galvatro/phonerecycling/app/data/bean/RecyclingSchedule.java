package com.galvatro.phonerecycling.app.data.bean;

import unnamed.rs;

public class RecyclingSchedule {

    /** 时间 */
    @rs(O000000o = "ctime")
    public String time;

    /** 内容 */
    @rs(O000000o = "msg")
    public String content;

    /** 业务流程状态 */
    @rs(O000000o = "loanStatus")
    public int status;

    /**
     * Statuses 2 and 11 count as unsuccessful, and so does a time containing "---". A null time
     * throws NullPointerException.
     */
    public boolean isSuccessful() {
        return status != 2 && status != 11 && !time.contains("---");
    }
}
