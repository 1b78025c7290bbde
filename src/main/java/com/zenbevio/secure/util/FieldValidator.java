package com.zenbevio.secure.util;

/** Checks of the card form's fields. */
public class FieldValidator {
    /** Two or more Chinese characters, "·" allowed between them. */
    public static boolean isValidName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]*[\\u4e00-\\u9fa5]");
    }

    /** A date yyyyMMdd, or the long-term mark. */
    public static boolean isValidIdValidity(String validity) {
        return "长期".equals(validity) || (validity != null && validity.matches("(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])"));
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValid(String phone) {
        return isValidPhone(phone);
    }
}
