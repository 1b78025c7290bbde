package com.zenbevio.secure.model;

import java.util.List;
import java.util.Map;

/** The gateway's pay-info answer for an order. */
public class BasicInfo {
    public String mod_passwd = "4";
    public boolean need_signcode;
    public List<BankCard> bindcards;
    public BankCard firstcard_bind;
    public String pre_card_agreeno;
    public String token;
    public String name_trader;
    public String service_phone;
    public Map<String, String> mAddParams;
}
