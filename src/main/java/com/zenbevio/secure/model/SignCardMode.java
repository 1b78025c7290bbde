package com.zenbevio.secure.model;

import java.util.HashMap;

/** The gateway's answer to a sign-card query. */
public class SignCardMode {
    public String token;
    public String name_trader;
    public String bankcode;
    public String cardtype;
    public String bankname;
    public String bank_para;
    public HashMap idtype_list;
    public String service_phone;
}
