package unnamed;

import java.util.Comparator;

/**
 * Raw Comparator. Both arguments must be non-null Strings, or the cast or compareToIgnoreCase
 * throws.
 */
public final class CaseInsensitiveStringComparator implements Comparator {
    public int compareStrings(String str1, String str2) {
        return str1.compareToIgnoreCase(str2);
    }
    
    @Override
    public int compare(Object x0, Object x1) {
        return this.compareStrings((String)x0, (String)x1);
    }
}
