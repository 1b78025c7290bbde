package com.galvatro.phonerecycling.app.data.bean;

import java.util.List;

/** 首页图片: 类型 1 为 banner, 类型 2 为标题图片和说明 */
public class HomepageImages {

    /** 图片地址 */
    public List<String> images;

    /** 说明文字 */
    public List<String> descriptions;
}
