package unnamed;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders Pairs by their first element, ignoring case. Each first element must be a non-null
 * String.
 */
public final class PairFirstComparator implements Comparator {
    public int comparePairFirst(Pair p1, Pair p2) {
        return ((String)p1.first).compareToIgnoreCase((String)p2.first);
    }
    
    @Override
    public int compare(Object x0, Object x1) {
        return this.comparePairFirst((Pair)x0, (Pair)x1);
    }
}
