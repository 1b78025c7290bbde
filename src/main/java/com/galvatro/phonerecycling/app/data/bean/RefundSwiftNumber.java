package com.galvatro.phonerecycling.app.data.bean;

/**
 * Result of RefundSwiftNumberDTO.map(): a serial number plus whether verification is required.
 */
public class RefundSwiftNumber {

    /** 是否需要验证 */
    public boolean needVerify;

    /** 业务流水号 */
    public String swiftNumber;
}
