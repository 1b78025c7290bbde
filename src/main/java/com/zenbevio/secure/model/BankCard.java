package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import unnamed.BankCardCreator;

/** A card: bound at the gateway, or entered on the card form. */
public class BankCard implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BankCardCreator();
    public String cardno;
    public String bankname;
    public String cardtype;
    public String bankcode;
    public String flag_sign;
    public String agreementno;
    public String bind_mob;
    public String validate;
    public String cvv2;
    public String acctname;
    public String idCard;
    public String flag_vdate;
    public String recently_used;
    public String idtype;
    public String certificate_validity;

    /** A card as the gateway answers it. */
    public static BankCard fromJson(JSONObject o) {
        BankCard card = new BankCard();
        card.cardno = o.optString("card_no");
        card.bankname = o.optString("bank_name");
        card.cardtype = o.optString("card_type");
        card.bankcode = o.optString("bank_code");
        card.flag_sign = o.optString("flag_sign");
        card.agreementno = o.optString("no_agree");
        card.bind_mob = o.optString("bind_mob");
        return card;
    }

    /** Card type "0" is a debit card, "1" a credit card. */
    static String cardTypeName(String cardtype) {
        return "1".equals(cardtype) ? "信用卡" : "储蓄卡";
    }

    public String getCardTypeString() {
        return cardTypeName(cardtype);
    }

    public void parseCardbinItemInfo(BankItem item) {
        if (item != null) {
            bankname = item.bankname;
            bankcode = item.bankcode;
            cardtype = item.cardtype;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String s : new String[]{cardno, bankname, cardtype, bankcode, flag_sign, agreementno, bind_mob,
                validate, cvv2, acctname, idCard, flag_vdate, recently_used, idtype, certificate_validity}) {
            dest.writeString(s);
        }
    }
}
