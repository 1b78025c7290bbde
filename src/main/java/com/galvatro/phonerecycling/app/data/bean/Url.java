package com.galvatro.phonerecycling.app.data.bean;

import unnamed.rs;

/**
 * Title and link for a page. No defaults are applied, so either may be null.
 */
public class Url {

    /** 标题 */
    @rs(O000000o = "pactTitle")
    public String title;

    /** 链接 */
    @rs(O000000o = "pactUrl", O00000Oo = {
            "helpUrl",
            "LstUrl",
            "url",
    })
    public String url;
}
