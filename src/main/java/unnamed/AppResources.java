/*
 * Holds integer resource identifiers grouped by kind in nested classes. Attrs also holds small
 * index-like constants and integer arrays of identifiers. There are no methods. Every scalar field
 * is a compile-time constant, so javac copies its value into each class that reads it, and a
 * changed value reaches that class only after it is recompiled. Across the groups outside Attrs no
 * value is repeated. Some of these scalar ids reappear as elements of the Attrs arrays, so an edit
 * to one may need the matching edit to the other.
 */
package unnamed;

// Resource ids and styleable attribute tables.
public final class AppResources
{
    /**
     * Two adjacent values, 2130771984 and 2130771985; neither occurs in any Attrs array, so
     * nothing else in this class has to change with them.
     */
    public static final class Styles
    {
        public static final int STYLE_1 = 2130771984;

        public static final int STYLE_2 = 2130771985;
    }

    /**
     * ANIMATOR_1 equals the first element of STYLEABLE_24, and ANIMATOR_2 and ANIMATOR_3 are
     * exactly the two elements of STYLEABLE_8, in that order; changing one of these constants
     * without the matching array element makes the two disagree.
     */
    public static final class Animations
    {
        public static final int ANIMATOR_1 = 2130968658;

        public static final int ANIMATOR_2 = 2130968999;

        public static final int ANIMATOR_3 = 2130969000;
    }

    /**
     * Declaration order does not follow numeric order: STRING_3 (2131099733) is one above STRING_4
     * (2131099732), so the numeric suffix says nothing about the value and one id cannot be
     * derived from another by adding to it.
     */
    public static final class Strings
    {
        public static final int STRING_1 = 2131099729;

        public static final int STRING_2 = 2131099731;

        public static final int STRING_3 = 2131099733;

        public static final int STRING_4 = 2131099732;

        public static final int STRING_5 = 2131099734;

        public static final int STRING_6 = 2131099735;

        public static final int STRING_7 = 2131099736;

        public static final int STRING_8 = 2131099737;
    }

    /**
     * Values have gaps and are out of order. For example, DIMEN_3 is 2131165277 while DIMEN_4 is
     * 2131165276, nothing here is 2131165275, and DIMEN_9 (…286) is declared before DIMEN_10
     * (…283).
     */
    public static final class Dimens
    {
        public static final int DIMEN_1 = 2131165273;

        public static final int DIMEN_2 = 2131165274;

        public static final int DIMEN_3 = 2131165277;

        public static final int DIMEN_4 = 2131165276;

        public static final int DIMEN_5 = 2131165278;

        public static final int DIMEN_6 = 2131165279;

        public static final int DIMEN_7 = 2131165280;

        public static final int DIMEN_8 = 2131165281;

        public static final int DIMEN_9 = 2131165286;

        public static final int DIMEN_10 = 2131165283;

        public static final int DIMEN_11 = 2131165287;

        public static final int DIMEN_12 = 2131165288;

        public static final int DIMEN_13 = 2131165307;

        public static final int DIMEN_14 = 2131165295;

        public static final int DIMEN_15 = 2131165292;

        public static final int DIMEN_16 = 2131165303;

        public static final int DIMEN_17 = 2131165304;

        public static final int DIMEN_18 = 2131165309;
    }

    /**
     * Two ids far apart (2131230874 and 2131231099), with no others in between.
     */
    public static final class Mipmaps
    {
        public static final int MIPMAP_1 = 2131230874;

        public static final int MIPMAP_2 = 2131231099;
    }

    /**
     * As in the other groups, suffix order is not value order: DRAWABLE_4 (2131296384) lies one
     * below DRAWABLE_3 (2131296385).
     */
    public static final class Drawables
    {
        public static final int DRAWABLE_1 = 2131296371;

        public static final int DRAWABLE_2 = 2131296382;

        public static final int DRAWABLE_3 = 2131296385;

        public static final int DRAWABLE_4 = 2131296384;

        public static final int DRAWABLE_5 = 2131296438;

        public static final int DRAWABLE_6 = 2131296499;

        public static final int DRAWABLE_7 = 2131296649;

        public static final int DRAWABLE_8 = 2131296650;

        public static final int DRAWABLE_9 = 2131296688;

        public static final int DRAWABLE_10 = 2131296651;

        public static final int DRAWABLE_11 = 2131296689;

        public static final int DRAWABLE_12 = 2131296704;

        public static final int DRAWABLE_13 = 2131296809;
    }

    /**
     * LAYOUT_4 is one below LAYOUT_3 and LAYOUT_10 is one below LAYOUT_9, so sorting by name and
     * sorting by value give different sequences.
     */
    public static final class Layouts
    {
        public static final int LAYOUT_1 = 2131427385;

        public static final int LAYOUT_2 = 2131427386;

        public static final int LAYOUT_3 = 2131427390;

        public static final int LAYOUT_4 = 2131427389;

        public static final int LAYOUT_5 = 2131427392;

        public static final int LAYOUT_6 = 2131427393;

        public static final int LAYOUT_7 = 2131427394;

        public static final int LAYOUT_8 = 2131427395;

        public static final int LAYOUT_9 = 2131427397;

        public static final int LAYOUT_10 = 2131427396;

        public static final int LAYOUT_11 = 2131427398;
    }

    /**
     * A single id; it lies numerically between the Layouts and Misc values, and no array here
     * contains it.
     */
    public static final class Colors
    {
        public static final int COLOR_1 = 2131361794;
    }

    /**
     * ID_4 (2131755369) falls numerically between ID_2 and ID_3, and ID_10 (…462) is below ID_9
     * (…464); none of these values occurs in an Attrs array.
     */
    public static final class Ids
    {
        public static final int ID_1 = 2131755333;

        public static final int ID_2 = 2131755339;

        public static final int ID_3 = 2131755455;

        public static final int ID_4 = 2131755369;

        public static final int ID_5 = 2131755456;

        public static final int ID_6 = 2131755458;

        public static final int ID_7 = 2131755460;

        public static final int ID_8 = 2131755461;

        public static final int ID_9 = 2131755464;

        public static final int ID_10 = 2131755462;

        public static final int ID_11 = 2131755465;
    }

    /**
     * A single id, not repeated anywhere else in this class.
     */
    public static final class Misc
    {
        public static final int MISC_1 = 2131689507;
    }

    /**
     * Holds two kinds of member. The ATTR_ constants are small values from 0 to 15 that repeat,
     * with 0 alone occurring many times, so one cannot identify anything by itself. The STYLEABLE_
     * arrays hold large ids like the other groups. As an array position, ATTR_57 (15) is in range
     * only for an array of at least 16 elements such as STYLEABLE_1 (29 elements). For the
     * one-element STYLEABLE_2, only position 0 is in range.
     */
    public static final class Attrs
    {
        /**
         * The values restart from 0 several times (ATTR_1, ATTR_6, ATTR_8, ATTR_11, ATTR_13, …).
         * Within a run they need not be in order: ATTR_1 to ATTR_5 read 0, 2, 1, 3, 4.
         */
        public static final int ATTR_1 = 0;

        public static final int ATTR_2 = 2;

        public static final int ATTR_3 = 1;

        public static final int ATTR_4 = 3;

        public static final int ATTR_5 = 4;

        public static final int ATTR_6 = 0;

        public static final int ATTR_7 = 1;

        public static final int ATTR_8 = 0;

        public static final int ATTR_9 = 1;

        public static final int ATTR_10 = 2;

        public static final int ATTR_11 = 0;

        public static final int ATTR_12 = 1;

        public static final int ATTR_13 = 0;

        public static final int ATTR_14 = 1;

        public static final int ATTR_15 = 4;

        public static final int ATTR_16 = 2;

        public static final int ATTR_17 = 3;

        public static final int ATTR_18 = 5;

        public static final int ATTR_19 = 7;

        public static final int ATTR_20 = 6;

        public static final int ATTR_21 = 8;

        public static final int ATTR_22 = 9;

        public static final int ATTR_23 = 11;

        public static final int ATTR_24 = 10;

        public static final int ATTR_25 = 12;

        public static final int ATTR_26 = 13;

        public static final int ATTR_27 = 14;

        public static final int ATTR_28 = 0;

        public static final int ATTR_29 = 1;

        public static final int ATTR_30 = 1;

        public static final int ATTR_31 = 0;

        public static final int ATTR_32 = 3;

        public static final int ATTR_33 = 2;

        public static final int ATTR_34 = 4;

        public static final int ATTR_35 = 5;

        public static final int ATTR_36 = 7;

        public static final int ATTR_37 = 6;

        public static final int ATTR_38 = 8;

        public static final int ATTR_39 = 0;

        public static final int ATTR_40 = 0;

        public static final int ATTR_41 = 2;

        public static final int ATTR_42 = 1;

        public static final int ATTR_43 = 2;

        public static final int ATTR_44 = 0;

        public static final int ATTR_45 = 1;

        public static final int ATTR_46 = 4;

        public static final int ATTR_47 = 3;

        public static final int ATTR_48 = 5;

        public static final int ATTR_49 = 6;

        public static final int ATTR_50 = 8;

        public static final int ATTR_51 = 7;

        public static final int ATTR_52 = 9;

        public static final int ATTR_53 = 0;

        public static final int ATTR_54 = 0;

        public static final int ATTR_55 = 0;

        public static final int ATTR_56 = 1;

        /**
         * ATTR_57 is 15 while its neighbours ATTR_56 and ATTR_58 are 1 and 2; 15 is the largest
         * value among all ATTR_ constants.
         */
        public static final int ATTR_57 = 15;

        public static final int ATTR_58 = 2;

        public static final int ATTR_59 = 0;

        public static final int ATTR_60 = 1;

        public static final int ATTR_61 = 2;

        public static final int ATTR_62 = 0;

        public static final int ATTR_63 = 1;

        public static final int ATTR_64 = 2;

        public static final int ATTR_65 = 4;

        public static final int ATTR_66 = 3;

        public static final int ATTR_67 = 5;

        public static final int ATTR_68 = 6;

        public static final int ATTR_69 = 7;

        public static final int ATTR_70 = 8;

        public static final int ATTR_71 = 9;

        public static final int ATTR_72 = 11;

        public static final int ATTR_73 = 10;

        public static final int ATTR_74 = 12;

        public static final int ATTR_75 = 13;

        public static final int ATTR_76 = 6;

        public static final int ATTR_77 = 14;

        public static final int ATTR_78 = 15;

        public static final int ATTR_79 = 0;

        public static final int ATTR_80 = 2;

        public static final int ATTR_81 = 1;

        public static final int ATTR_82 = 3;

        public static final int ATTR_83 = 5;

        public static final int ATTR_84 = 11;

        public static final int ATTR_85 = 7;

        public static final int ATTR_86 = 9;

        public static final int ATTR_87 = 8;

        public static final int ATTR_88 = 13;

        public static final int ATTR_89 = 12;

        public static final int ATTR_90 = 15;

        public static final int ATTR_91 = 14;

        public static final int ATTR_92 = 10;

        public static final int ATTR_93 = 4;

        public static final int ATTR_94 = 2;

        public static final int ATTR_95 = 3;

        public static final int ATTR_96 = 4;

        /**
         * Every STYLEABLE_ array is in strictly ascending order with no repeats, which is why the
         * smaller values come first. Inserting an id moves every later element up one position, so
         * any stored position for a later element would then select a different id.
         */
        public static final int[] STYLEABLE_1 = { 2130968626, 2130968627, 2130968628, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968708, 2130968712, 2130968713, 2130968724, 2130968774, 2130968775, 2130968779, 2130968780, 2130968781, 2130968786, 2130968792, 2130968836, 2130968860, 2130968902, 2130968906, 2130968907, 2130969005, 2130969008, 2130969054, 2130969064 };

        /**
         * The single value 16842931 also opens STYLEABLE_23 and STYLEABLE_32, so one id can belong
         * to several arrays. Editing it here leaves the other arrays unchanged.
         */
        public static final int[] STYLEABLE_2 = { 16842931 };

        /**
         * The final keyword fixes only the field's reference, not the elements. Each array is one
         * shared object, so a write to an element is seen by every reader in the process.
         */
        public static final int[] STYLEABLE_3 = { 16843071 };

        public static final int[] STYLEABLE_4 = { 2130968626, 2130968627, 2130968677, 2130968774, 2130969008, 2130969064 };

        public static final int[] STYLEABLE_5 = { 2130968744, 2130968787 };

        public static final int[] STYLEABLE_6 = { 16842994, 2130968668, 2130968669, 2130968823, 2130968824, 2130968857, 2130968935, 2130968936 };

        public static final int[] STYLEABLE_7 = { 16842964, 16843919, 16844096, 2130968724, 2130968745 };

        /**
         * Same two values as ANIMATOR_2 and ANIMATOR_3, in that order, so position 0 holds
         * ANIMATOR_2 and position 1 holds ANIMATOR_3.
         */
        public static final int[] STYLEABLE_8 = { 2130968999, 2130969000 };

        public static final int[] STYLEABLE_9 = { 2130968811, 2130968812 };

        public static final int[] STYLEABLE_10 = { 16843033, 2130968948, 2130969051, 2130969053 };

        public static final int[] STYLEABLE_11 = { 16843074, 2130969047, 2130969048, 2130969049 };

        public static final int[] STYLEABLE_12 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

        public static final int[] STYLEABLE_13 = { 16842804, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968761, 2130969030 };

        /**
         * The largest array here, with 120 elements, so valid positions run from 0 to 119. Its
         * first two values are the small-range ids 16842839 and 16842926, and the remaining 118
         * are large-range ids in ascending runs with gaps.
         */
        public static final int[] STYLEABLE_14 = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968620, 2130968657, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968670, 2130968671, 2130968674, 2130968675, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968702, 2130968710, 2130968711, 2130968714, 2130968716, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968779, 2130968785, 2130968821, 2130968822, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968869, 2130968870, 2130968871, 2130968901, 2130968903, 2130968911, 2130968912, 2130968913, 2130968914, 2130968927, 2130968928, 2130968929, 2130968930, 2130968944, 2130968945, 2130969012, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969041, 2130969066, 2130969067, 2130969068, 2130969069, 2130969093, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123 };

        /**
         * 2130968724 appears here and also in STYLEABLE_1, 7, 26, 37 and 45, each time at a
         * different position.
         */
        public static final int[] STYLEABLE_15 = { 2130968724, 2130968790, 2130968791, 2130968795, 2130968842 };

        public static final int[] STYLEABLE_16 = { 2130968652, 2130968654, 2130968655 };

        public static final int[] STYLEABLE_17 = { 2130968614 };

        public static final int[] STYLEABLE_18 = { 2130968680, 2130968681, 2130968701, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968923, 2130968924, 2130969002, 2130969054, 2130969055, 2130969065 };

        public static final int[] STYLEABLE_19 = { 2130968806, 2130968807 };

        public static final int[] STYLEABLE_20 = { 16843173, 16843551, 2130968615 };

        public static final int[] STYLEABLE_21 = { 16843015, 2130968672, 2130968673 };

        public static final int[] STYLEABLE_22 = { 2130968796, 2130969001 };

        public static final int[] STYLEABLE_23 = { 16842931, 2130968803, 2130968804, 2130968805, 2130968808, 2130968809, 2130968810 };

        public static final int[] STYLEABLE_24 = { 2130968658, 2130968659, 2130969040 };

        public static final int[] STYLEABLE_25 = { 2130968617, 2130968618, 2130968650, 2130968682, 2130968717, 2130968771, 2130968943, 2130969043 };

        /**
         * Its first two elements, 2130968629 and 2130968630, are also the last two elements of
         * STYLEABLE_54, where they sit at positions 1 and 2 instead of 0 and 1.
         */
        public static final int[] STYLEABLE_26 = { 2130968629, 2130968630, 2130968656, 2130968724, 2130968753, 2130968754, 2130968905, 2130968922, 2130969092 };

        public static final int[] STYLEABLE_27 = { 2130968651 };

        public static final int[] STYLEABLE_28 = { 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767 };

        public static final int[] STYLEABLE_29 = { 16844082, 16844083, 16844095, 2130968760, 2130968768, 2130968769 };

        public static final int[] STYLEABLE_30 = { 16843017, 16843264, 2130968770 };

        public static final int[] STYLEABLE_31 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968713, 2130968715, 2130968841, 2130968933 };

        public static final int[] STYLEABLE_32 = { 16842931, 16842996, 16842997, 16843137 };

        public static final int[] STYLEABLE_33 = { 16843436, 16843437 };

        /**
         * Five of these six ids also occur in STYLEABLE_35, but at shifted positions. 16842766 is
         * at position 0 here and at position 1 there, so a position that is right for one array
         * picks a different id in the other. Position 5 here, 16843232, is not in STYLEABLE_35 at
         * all.
         */
        public static final int[] STYLEABLE_34 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

        public static final int[] STYLEABLE_35 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968616, 2130968694, 2130968782, 2130968783, 2130968861, 2130968932, 2130969070 };

        public static final int[] STYLEABLE_36 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968904, 2130969003 };

        public static final int[] STYLEABLE_37 = { 16842964, 16842973, 16843039, 2130968724, 2130968773, 2130968790, 2130968791, 2130968794, 2130968795, 2130968842 };

        public static final int[] STYLEABLE_38 = { 16843126, 16843465, 2130968863 };

        public static final int[] STYLEABLE_39 = { 2130968998 };

        public static final int[] STYLEABLE_40 = { 2130968864, 2130968867 };

        public static final int[] STYLEABLE_41 = { 16842948, 16842993, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968802, 2130968915, 2130968942, 2130968997 };

        public static final int[] STYLEABLE_42 = { 2130968788 };

        public static final int[] STYLEABLE_43 = { 2130968653 };

        public static final int[] STYLEABLE_44 = { 16842970, 16843039, 16843296, 16843364, 2130968676, 2130968693, 2130968709, 2130968772, 2130968784, 2130968801, 2130968908, 2130968909, 2130968925, 2130968926, 2130969004, 2130969009, 2130969094 };

        public static final int[] STYLEABLE_45 = { 16843039, 2130968724, 2130968839 };

        public static final int[] STYLEABLE_46 = { 16842930, 16843126, 16843131, 16843362, 2130968902 };

        public static final int[] STYLEABLE_47 = { 16843044, 16843045, 16843074, 2130968934, 2130968946, 2130969010, 2130969011, 2130969013, 2130969044, 2130969045, 2130969046, 2130969073, 2130969074, 2130969075 };

        public static final int[] STYLEABLE_48 = { 16842754, 16842994, 16843087 };

        /**
         * Sixteen consecutive values, so the element at position k equals 2130969014 plus k. For
         * example, position 3 holds 2130969017, and the valid positions 0 to 15 match the full
         * range of the ATTR_ values.
         */
        public static final int[] STYLEABLE_49 = { 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029 };

        /**
         * Thirteen elements. It ends with 2130968761 and 2130969030, the same two ids that end
         * STYLEABLE_13, where they sit at positions 6 and 7 instead of 11 and 12.
         */
        public static final int[] STYLEABLE_50 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968761, 2130969030 };

        public static final int[] STYLEABLE_51 = { 16842906, 16843088, 2130968704, 2130968705, 2130968706, 2130968707, 2130968738, 2130968741, 2130968776, 2130968777, 2130968778, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876 };

        public static final int[] STYLEABLE_52 = { 16842927, 16843072, 2130968667, 2130968678, 2130968679, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968836, 2130968837, 2130968840, 2130968858, 2130968859, 2130968902, 2130969005, 2130969006, 2130969007, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063 };

        public static final int[] STYLEABLE_53 = { 16842752, 16842970, 2130968865, 2130968866, 2130969042 };

        public static final int[] STYLEABLE_54 = { 16842964, 2130968629, 2130968630 };

        /**
         * Three small-range ids, two of which are shared with other arrays: 16842960 with
         * STYLEABLE_34 and 35, and 16842994 with STYLEABLE_6 and 48. Changing one here changes
         * only this array.
         */
        public static final int[] STYLEABLE_55 = { 16842960, 16842994, 16842995 };
    }
}
