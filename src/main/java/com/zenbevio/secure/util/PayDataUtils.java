package com.zenbevio.secure.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import unnamed.ExceptionLogger;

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

    /** url?k=v&k=v from the JSON's fields, values URL-encoded in enc when it is given. */
    public static String buildUrl(String url, JSONObject params, String enc) {
        StringBuilder sb = new StringBuilder(url);
        String sep = url.isEmpty() ? "" : url.contains("?") ? "&" : "?";
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = params.optString(key);
            try {
                value = enc == null ? value : URLEncoder.encode(value, enc);
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.log(e);
            }
            sb.append(sep).append(key).append('=').append(value);
            sep = "&";
        }
        return sb.toString();
    }

    /** The fields of "k=v&k=v" as JSON. */
    public static JSONObject parseParams(String query) {
        JSONObject json = new JSONObject();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                json.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            } catch (JSONException e) {
                ExceptionLogger.log(e);
            }
        }
        return json;
    }
}
