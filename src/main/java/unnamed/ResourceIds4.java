/*
 * Android resource id constants: three value ids plus two attribute id arrays with matching
 * position constants.
 */
package unnamed;

public final class ResourceIds4 {
    public static final class ResourceValues {
        public static final int firstValue=0x7f06009e;
        public static final int secondValue=0x7f06009f;
        public static final int thirdValue=0x7f0600a0;
    }

    public static final class Styleable {
        public static final int firstIndex=0;
        public static final int secondIndex=1;
        public static final int thirdIndex=2;
        public static final int fourthIndex=3;
        public static final int firstOffset=0;
        public static final int secondOffset=1;
        public static final int thirdOffset=2;
        public static final int fourthOffset=3;
        public static final int fifthOffset=4;

        /**
         * firstIndex to fourthIndex (0 to 3) cover the four entries here; firstOffset to
         * fifthOffset (0 to 4) cover the five of secondIdArray.
         */
        public static final int[] firstIdArray={
            0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e
        };
        public static final int[] secondIdArray={
            0x7f04010f, 0x7f040110, 0x7f040111, 0x7f040112,
            0x7f040113
        };
    }
}
