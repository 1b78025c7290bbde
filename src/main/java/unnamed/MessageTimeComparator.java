package unnamed;

import java.util.Comparator;

public class MessageTimeComparator implements Comparator {

    /**
     * Sorts oldest received time first; returns -1 only when the first message is strictly
     * earlier.
     */
    public int compareByTime(ChatMessage chatMessage1,ChatMessage chatMessage2){

        if (chatMessage1.getReceivedTime()<chatMessage2.getReceivedTime()){
            return -1;
        }
        return 1;

    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((ChatMessage)o1,(ChatMessage)o2);
    }

}
