package com.galvatro.phonerecycling.app.data.bean;

/** 省市区 */
public class Area {

    /** 编码 */
    public String code;

    /** 名称 */
    public String name;

    /** The wheel picker shows an item by its toString. */
    @Override public String toString() {
        return name;
    }
}
