package com.zenbevio.secure.util;

/** Text of the card form's fields as typed. */
public class PayDataUtils {
    public static class InputData {
        public String text;

        public InputData(String text) {
            this.text = text;
        }
    }

    public static class FormattedText {
        public String text;
        public int cursor;

        public FormattedText(String text, int cursor) {
            this.text = text;
            this.cursor = cursor;
        }
    }

    /** A mobile number as "138 0013 8000", the cursor kept behind the same digit. */
    public static void formatText(FormattedText formatted) {
        String digits = formatted.text.replace(" ", "");
        int digitsBefore = formatted.text.substring(0, Math.max(0, Math.min(formatted.cursor, formatted.text.length())))
                .replace(" ", "").length();
        StringBuilder sb = new StringBuilder();
        int cursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
            if (i < digitsBefore) {
                cursor = sb.length();
            }
        }
        formatted.text = sb.toString();
        formatted.cursor = cursor;
    }
}
