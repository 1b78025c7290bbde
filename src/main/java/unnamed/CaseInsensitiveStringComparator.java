package unnamed;

import java.util.Comparator;

/**
 * Raw Comparator. Both arguments must be non-null Strings, or the cast or compareToIgnoreCase
 * throws.
 */
public final class CaseInsensitiveStringComparator implements Comparator {
    public int compareStrings(String first, String second) {
        return first.compareToIgnoreCase(second);
    }
    
    @Override
    public int compare(Object first, Object second) {
        return this.compareStrings((String)first, (String)second);
    }
}
