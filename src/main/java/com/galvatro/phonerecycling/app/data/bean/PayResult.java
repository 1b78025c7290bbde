/*
 * Gson holder of a payment response. isOk() is true only when the code equals "0000", and a null
 * code gives false.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

public class PayResult {

    @SerializedName("ret_code")
    public String code;

    @SerializedName("ret_msg")
    public String msg;

    public String transcode;

    public String token;

    public boolean isOk() {
        return "0000".equals(code);
    }
}
