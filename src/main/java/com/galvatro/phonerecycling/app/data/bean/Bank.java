package com.galvatro.phonerecycling.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 银行, passed back from the bank list as the "bank" extra */
public class Bank implements Parcelable {

    /** 银行编码 */
    public String bankCode;

    /** 银行名称 */
    public String bankName;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
    }

    public Bank() {
    }

    protected Bank(Parcel in) {
        this.bankCode = in.readString();
        this.bankName = in.readString();
    }

    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override public Bank createFromParcel(Parcel source) {return new Bank(source);}

        @Override public Bank[] newArray(int size) {return new Bank[size];}
    };
}
