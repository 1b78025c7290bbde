package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import unnamed.BankItemCreator;

/** One bank a card number may belong to, as the card-BIN lookup answers it. */
public class BankItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BankItemCreator();
    public String bankname;
    public String bankcode;
    public String cardtype;
    public String cardlength;
    public String bank_para;
    public HashMap idtype_list;
    public String acct_name;
    public String id_no;
    public String card_no;
    public String id_type;

    public BankItem() {
    }

    public BankItem(Parcel in) {
        bankname = in.readString();
        bankcode = in.readString();
        cardtype = in.readString();
        cardlength = in.readString();
        bank_para = in.readString();
    }

    public String getCardTypeString() {
        return BankCard.cardTypeName(cardtype);
    }

    public String additionParamCardKey() {
        return bankcode + cardtype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankname);
        dest.writeString(bankcode);
        dest.writeString(cardtype);
        dest.writeString(cardlength);
        dest.writeString(bank_para);
    }
}
