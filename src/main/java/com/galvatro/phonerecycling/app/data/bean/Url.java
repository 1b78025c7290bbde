/*
 * Gson holder for a title and a link. The link is read from whichever of four key names the
 * response uses.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class Url {

    /** 标题 */
    @SerializedName("pactTitle")
    public String title;

    /** 链接 */
    @SerializedName(value = "pactUrl", alternate = {
            "helpUrl",
            "LstUrl",
            "url",
    })
    public String url;
}
