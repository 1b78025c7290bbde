package unnamed;

/**
 * Fixed integer tables with nothing computed, so every value and its position must stay as
 * written.
 */
public final class AppResourceIds {

    // Group of values -----------------------------------

    public static final class AttrIds {

        /**
         * The index constants below are positions in this array. Reordering or inserting entries
         * shifts every later index.
         */
        public static final int[] styleableGroup1 = {2130968950, 2130968951, 2130968990, 2130968991};
        // indices into styleableGroup1
        public static final int styleableGroup1Index0 = 0;
        public static final int styleableGroup1Index1 = 1;
        public static final int styleableGroup1Index2 = 2;
        public static final int styleableGroup1Index3 = 3;

        /**
         * Its first and last entries also appear in groups 3, 4 and 5, at different positions in
         * each.
         */
        public static final int[] styleableGroup2 = {2130968949, 2130968967, 2130968992};
        // indices into styleableGroup2
        public static final int styleableGroup2Index0 = 0;
        public static final int styleableGroup2Index1 = 1;
        public static final int styleableGroup2Index2 = 2;

        /**
         * Eleven entries, indices 0 to 10. No constants exist for positions 3, 6 and 7.
         */
        public static final int[] styleableGroup3 = {2130968949, 2130968951, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968979, 2130968992, 2130968995};
        // indices into styleableGroup3
        public static final int styleableGroup3Index0 = 0;
        public static final int styleableGroup3Index1 = 1;
        public static final int styleableGroup3Index2 = 2;
        public static final int styleableGroup3Index4 = 4;
        public static final int styleableGroup3Index5 = 5;
        public static final int styleableGroup3Index8 = 8;
        public static final int styleableGroup3Index9 = 9;
        public static final int styleableGroup3Index10 = 10;

        /**
         * Fourteen entries, sharing the first eight with styleableGroup3; position 4 has no
         * constant. After the shared part, positions drift: 2130968979 is index 8 in
         * styleableGroup3 but index 9 here.
         */
        public static final int[] styleableGroup4 = {2130968949, 2130968951, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968968, 2130968979, 2130968992, 2130968994, 2130968995, 2130968996};
        // indices into styleableGroup4
        public static final int styleableGroup4Index0 = 0;
        public static final int styleableGroup4Index1 = 1;
        public static final int styleableGroup4Index2 = 2;
        public static final int styleableGroup4Index3 = 3;
        public static final int styleableGroup4Index5 = 5;
        public static final int styleableGroup4Index6 = 6;
        public static final int styleableGroup4Index7 = 7;
        public static final int styleableGroup4Index8 = 8;
        public static final int styleableGroup4Index9 = 9;
        public static final int styleableGroup4Index10 = 10;
        public static final int styleableGroup4Index11 = 11;
        public static final int styleableGroup4Index12 = 12;
        public static final int styleableGroup4Index13 = 13;

        /**
         * Thirty-two entries, with an index constant for every position from 0 to 31, in order.
         */
        public static final int[] styleableGroup5 = {2130968949, 2130968952, 2130968953, 2130968954, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130968993};
        // indices into styleableGroup5
        public static final int styleableGroup5Index0 = 0;
        public static final int styleableGroup5Index1 = 1;
        public static final int styleableGroup5Index2 = 2;
        public static final int styleableGroup5Index3 = 3;
        public static final int styleableGroup5Index4 = 4;
        public static final int styleableGroup5Index5 = 5;
        public static final int styleableGroup5Index6 = 6;
        public static final int styleableGroup5Index7 = 7;
        public static final int styleableGroup5Index8 = 8;
        public static final int styleableGroup5Index9 = 9;
        public static final int styleableGroup5Index10 = 10;
        public static final int styleableGroup5Index11 = 11;
        public static final int styleableGroup5Index12 = 12;
        public static final int styleableGroup5Index13 = 13;
        public static final int styleableGroup5Index14 = 14;
        public static final int styleableGroup5Index15 = 15;
        public static final int styleableGroup5Index16 = 16;
        public static final int styleableGroup5Index17 = 17;
        public static final int styleableGroup5Index18 = 18;
        public static final int styleableGroup5Index19 = 19;
        public static final int styleableGroup5Index20 = 20;
        public static final int styleableGroup5Index21 = 21;
        public static final int styleableGroup5Index22 = 22;
        public static final int styleableGroup5Index23 = 23;
        public static final int styleableGroup5Index24 = 24;
        public static final int styleableGroup5Index25 = 25;
        public static final int styleableGroup5Index26 = 26;
        public static final int styleableGroup5Index27 = 27;
        public static final int styleableGroup5Index28 = 28;
        public static final int styleableGroup5Index29 = 29;
        public static final int styleableGroup5Index30 = 30;
        public static final int styleableGroup5Index31 = 31;

        /**
         * Two entries, neither shared with the other groups.
         */
        public static final int[] styleableGroup6 = {2130968813, 2130968814};
        // indices into styleableGroup6
        public static final int styleableGroup6Index0 = 0;
        public static final int styleableGroup6Index1 = 1;

    }

    // Group of String values -----------------------------------

    public static final class StringIds {

        /**
         * Two values one apart; First holds the lower one.
         */
        public static final int stringIdFirst = 2131689671;
        public static final int stringIdSecond = 2131689672;
    }

}
