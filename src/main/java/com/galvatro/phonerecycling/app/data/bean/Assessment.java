package com.galvatro.phonerecycling.app.data.bean;

/** 手机估价 */
public class Assessment {

    /** 回收价格 */
    public String price;

    /** 回收时长 */
    public String duration;
}
