package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

/** A pattern as the digits of its dots in order, 0 to 8 row by row: an L is "03678". */
public class LockPatternUtils {
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }

    public static List<LockPatternView.Cell> stringToPattern(String string) {
        List<LockPatternView.Cell> pattern = new ArrayList<>();
        for (char c : string.toCharArray()) {
            pattern.add(LockPatternView.Cell.of((c - '0') / 3, (c - '0') % 3));
        }
        return pattern;
    }
}
