/*
 * Integer resource constants in three nested groups: layout ids, view ids and attribute data. The
 * ATTR_ constants in AttrIds run from 0 to 20, and attrIds has 21 entries, so each constant
 * matches one valid position in the array; for example, ATTR_TENTH is 10, and attrIds[10] is
 * 0x7f04009f.
 */
package unnamed;

/**
 * 资源 ID 常量
 */
public final class ResourceIds {

    public static final class LayoutIds {

        public static final int LAYOUT_FIRST = 0x7f0b00a1;
        public static final int LAYOUT_SECOND = 0x7f0b00a2;
        public static final int LAYOUT_THIRD = 0x7f0b00a3;

    }

    public static final class ViewIds {

        public static final int VIEW_FIRST = 0x7f09004f;
        public static final int VIEW_SECOND = 0x7f0900ac;
        public static final int VIEW_THIRD = 0x7f0900ae;
        /**
         * VIEW_FOURTH is numerically below VIEW_THIRD; the ordinal names follow declaration order,
         * not value order.
         */
        public static final int VIEW_FOURTH = 0x7f0900ad;
        public static final int VIEW_FIFTH = 0x7f0900bd;
        public static final int VIEW_SIXTH = 0x7f090145;
        public static final int VIEW_SEVENTH = 0x7f0901ab;
        public static final int VIEW_EIGHTH = 0x7f0901ad;

    }

    public static final class AttrIds {

        public static final int ATTR_NONE = 0x00000000;

        /**
         * Declaration order differs from value order here (ATTR_SECOND comes before ATTR_FIRST,
         * and ATTR_EIGHTH before ATTR_SEVENTH), so read each constant by its value, not its
         * position.
         */
        public static final int ATTR_SECOND = 0x00000002;
        public static final int ATTR_FIRST = 0x00000001;
        public static final int ATTR_THIRD = 0x00000003;
        public static final int ATTR_FOURTH = 0x00000004;
        public static final int ATTR_FIFTH = 0x00000005;
        public static final int ATTR_SIXTH = 0x00000006;
        public static final int ATTR_EIGHTH = 0x00000008;
        public static final int ATTR_SEVENTH = 0x00000007;
        public static final int ATTR_NINTH = 0x00000009;
        public static final int ATTR_TENTH = 0x0000000a;
        public static final int ATTR_FIFTEENTH = 0x0000000f;
        public static final int ATTR_TWELFTH = 0x0000000c;
        public static final int ATTR_ELEVENTH = 0x0000000b;
        public static final int ATTR_THIRTEENTH = 0x0000000d;
        public static final int ATTR_FOURTEENTH = 0x0000000e;
        public static final int ATTR_SEVENTEENTH = 0x00000011;
        public static final int ATTR_SIXTEENTH = 0x00000010;
        public static final int ATTR_EIGHTEENTH = 0x00000012;
        public static final int ATTR_NINETEENTH = 0x00000013;
        public static final int ATTR_TWENTIETH = 0x00000014;

        /**
         * Entries ascend but are not contiguous; inserting or reordering entries shifts the
         * element each ATTR_ value lines up with.
         */
        public static final int[] attrIds =
                new int[]{0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098,
                        0x7f040099, 0x7f04009a, 0x7f04009b, 0x7f04009c,
                        0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0,
                        0x7f0400a1, 0x7f0400a3, 0x7f0400a4, 0x7f0400a6,
                        0x7f0400a7, 0x7f040100, 0x7f040101, 0x7f040102,
                        0x7f040103};

    }

}
