/*
 * Carries a recognition response (name, ID number, image addresses and a verdict) read by Gson,
 * and passes it between Android components as a Parcelable. The status methods compare raw
 * response strings with fixed literals. writeToParcel and the Parcel constructor must handle the
 * eight fields in the same order, because the parcel stores values by position only.
 */
package com.galvatro.phonerecycling.app.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** OCR 识别结果 */
public class OCRResult implements Parcelable {

    /** 返回码 */
    @SerializedName("ret_code") public String code;

    /** 返回消息 */
    @SerializedName("ret_msg") public String msg;

    /** 真实姓名 */
    @SerializedName("id_name") public String realName;

    /** 身份证号 */
    @SerializedName("id_no") public String idCard;

    /** 人脸图片地址 */
    @SerializedName("url_photoliving") public String faceImageUrl;

    /** 身份证正面图片 */
    @SerializedName("url_frontcard") public String reverseImageUrl;

    /** 身份证反面图片 */
    @SerializedName("url_backcard") public String obverseImageUrl;

    /** 判断是否是通过验证 */
    @SerializedName("result_auth") public String result;

    /**
     * True only when the code is exactly "000000". A null code yields false rather than throwing,
     * because the literal is the receiver of equals.
     */
    public boolean isOK() {
        return "000000".equals(code);
    }

    public boolean isPassed() {
        return "T".equals(result);
    }

    /**
     * Accepts a wider set than isOK(): "000000" plus three other codes, so a response can count
     * here while isOK() is false.
     */
    public boolean isChargeable() {
        return "000000".equals(code)
                || "500006".equals(code)
                || "500007".equals(code)
                || "500014".equals(code);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.realName);
        dest.writeString(this.idCard);
        dest.writeString(this.faceImageUrl);
        dest.writeString(this.reverseImageUrl);
        dest.writeString(this.obverseImageUrl);
        dest.writeString(this.result);
    }

    public OCRResult() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them, so adding a field means
     * changing both methods together.
     */
    protected OCRResult(Parcel in) {
        this.code = in.readString();
        this.msg = in.readString();
        this.realName = in.readString();
        this.idCard = in.readString();
        this.faceImageUrl = in.readString();
        this.reverseImageUrl = in.readString();
        this.obverseImageUrl = in.readString();
        this.result = in.readString();
    }

    public static final Creator<OCRResult> CREATOR = new Creator<OCRResult>() {
        @Override public OCRResult createFromParcel(Parcel source) {return new OCRResult(source);}

        @Override public OCRResult[] newArray(int size) {return new OCRResult[size];}
    };
}
