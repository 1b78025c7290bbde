package com.zenbevio.secure.constant;

/** The channels a payment comes through. */
public enum PayChannel {
    PHONE_CHNL("10");

    private final String value;

    PayChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
