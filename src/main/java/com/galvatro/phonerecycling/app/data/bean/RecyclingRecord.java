/*
 * Display model for one recycling record, built by RecyclingRecordDTO.map() and passed between
 * Android components as a Parcelable.
 */
package com.galvatro.phonerecycling.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecyclingRecord implements Parcelable {

    /** 记录 ID */
    public long id;

    /** 回收金额 */
    public String amount;

    /** 回收时间 */
    public String time;

    /** 回收状态 */
    public String statusName;

    /** 回收状态 */
    public int status;

    /** 机型 */
    public String phoneModel;

    /** 系统 */
    public String phoneOs;

    /** 内存 */
    public String phoneMemory;

    /** 回收时长 */
    public String duration;


    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order, with id as a long and status as an int. The
     * Parcel constructor must read the same types in the same order, or the later fields come back
     * shifted.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.time);
        dest.writeString(this.statusName);
        dest.writeInt(this.status);
        dest.writeString(this.phoneModel);
        dest.writeString(this.phoneOs);
        dest.writeString(this.phoneMemory);
        dest.writeString(this.duration);
    }

    public RecyclingRecord() {
    }

    /**
     * Mirrors writeToParcel exactly. A reordered or missing read would misassign every field that
     * follows it.
     */
    protected RecyclingRecord(Parcel in) {
        this.id = in.readLong();
        this.amount = in.readString();
        this.time = in.readString();
        this.statusName = in.readString();
        this.status = in.readInt();
        this.phoneModel = in.readString();
        this.phoneOs = in.readString();
        this.phoneMemory = in.readString();
        this.duration = in.readString();
    }

    /**
     * Parcelable lookup that Android uses to rebuild single records and arrays of records from a
     * Parcel.
     */
    public static final Creator<RecyclingRecord> CREATOR
            = new Creator<RecyclingRecord>() {
        @Override public RecyclingRecord createFromParcel(Parcel source) {return new RecyclingRecord(source);}

        @Override public RecyclingRecord[] newArray(int size) {return new RecyclingRecord[size];}
    };
}
