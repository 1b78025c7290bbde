package com.zenbevio.secure.model;

import org.json.JSONObject;

/** Orders of other kinds than a plain card payment. */
public class RequestBeans {
    /** An order paid with a token the gateway issued for the payer's bound card. */
    public static class TokenPayRequest extends PayRequest {
        public final String token;

        public TokenPayRequest(JSONObject json) {
            super(json);
            token = json.optString("token");
        }
    }
}
