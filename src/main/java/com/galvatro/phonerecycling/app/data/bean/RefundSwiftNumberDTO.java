/*
 * Maps a serial-number response read by Gson onto RefundSwiftNumber.
 */
package com.galvatro.phonerecycling.app.data.bean;

import com.google.gson.annotations.SerializedName;

import unnamed.DeviceUtils;
import unnamed.Mapper;

public class RefundSwiftNumberDTO implements Mapper<RefundSwiftNumber> {

    @SerializedName("business_no")
    public String swiftNumber;

    @SerializedName("is_verify")
    public int isVerify;

    public RefundSwiftNumberDTO() {}

    @Override public RefundSwiftNumber map() {
        final RefundSwiftNumber number = new RefundSwiftNumber();
        // Only the exact value 1 means verification is needed. The values 0 and 2, or an absent
        // field (default 0), all give false.
        number.needVerify = isVerify == 1;
        number.swiftNumber = DeviceUtils.defaultIfEmpty(swiftNumber, "");
        return number;
    }
}
