package com.galvatro.phonerecycling.app.data.bean;

/** 首页滚动公告 */
public class Bulletin {

    /** 内容 */
    public String text;

    /** The marquee shows a bulletin by its toString. */
    @Override public String toString() {
        return text;
    }
}
