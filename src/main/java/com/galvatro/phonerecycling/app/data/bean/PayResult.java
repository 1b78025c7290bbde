package com.galvatro.phonerecycling.app.data.bean;

import unnamed.rs;

public class PayResult {

    @rs(O000000o = "ret_code")
    public String code;

    @rs(O000000o = "ret_msg")
    public String msg;

    public String transcode;

    public String token;

    /**
     * Success here is "0000", four digits, unlike OCRResult's six.
     */
    public boolean isOk() {
        return "0000".equals(code);
    }
}
