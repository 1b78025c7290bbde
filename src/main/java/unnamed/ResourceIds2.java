/*
 * Groups integer identifiers into nested holder classes, one per kind: booleans, colors,
 * dimensions, ids, integers, layouts, miscellaneous, strings, styleable attributes and views. None
 * of them has methods or instance fields. Every scalar field is a static final int set from a
 * literal, which makes it a compile-time constant that javac copies into each class that reads it.
 * Changing a value here therefore has no effect on those classes until they are recompiled. Only
 * StyleableAttrs also holds arrays; they are created when that nested class is first initialized
 * and are read through their fields at run time.
 */
package unnamed;

/**
 * Resource identifiers used by the application.
 */
public final class ResourceIds2 {
    /**
     * Eight boolean identifiers, all between 2131099655 and 2131099747 and all distinct. Each is a
     * compile-time constant, so reading one is inlined by the compiler and does not initialize
     * this nested class.
     */
    public static final class BoolIds {
        public static final int bool1 = 2131099655;
        public static final int bool2 = 2131099666;
        public static final int bool3 = 2131099668;
        /**
         * bool4 (2131099667) is smaller than bool3 (2131099668), so the numeric suffix does not
         * follow value order. Code that searches these values by order must sort them first;
         * declaration order does not give that order.
         */
        public static final int bool4 = 2131099667;
        public static final int bool5 = 2131099669;
        public static final int bool6 = 2131099670;
        public static final int bool7 = 2131099671;
        /**
         * bool8 lies 76 above bool7 (2131099747 minus 2131099671), the only gap in this group
         * wider than 11; no constant here takes the values in between.
         */
        public static final int bool8 = 2131099747;
    }

    /**
     * Six distinct color identifiers from 2131689476 to 2131689502, so all six can be case labels
     * in one switch. color1, color2 and color4 cluster at 2131689476 to 2131689480, color3 sits at
     * 2131689498, and color5 and color6 follow at 2131689501 and 2131689502.
     */
    public static final class ColorIds {
        public static final int color1 = 2131689476;
        public static final int color2 = 2131689479;
        public static final int color3 = 2131689498;
        public static final int color4 = 2131689480;
        public static final int color5 = 2131689501;
        public static final int color6 = 2131689502;
    }

    /**
     * Twelve distinct dimension identifiers in two clusters: dimen1 to dimen8 lie between
     * 2131165198 and 2131165240, and dimen9 to dimen12 lie between 2131165539 and 2131165543.
     */
    public static final class DimenIds {
        public static final int dimen1 = 2131165198;
        public static final int dimen2 = 2131165199;
        public static final int dimen3 = 2131165212;
        /**
         * dimen4 (2131165211) is one below dimen3 (2131165212), the first of several places in
         * these groups where a higher suffix carries a lower value.
         */
        public static final int dimen4 = 2131165211;
        public static final int dimen5 = 2131165229;
        public static final int dimen6 = 2131165230;
        public static final int dimen7 = 2131165239;
        public static final int dimen8 = 2131165240;
        /**
         * dimen9 (2131165540) is one above dimen10 (2131165539), the same swap as dimen3 and
         * dimen4. A dimension must be looked up by name, not by its position in this list.
         */
        public static final int dimen9 = 2131165540;
        public static final int dimen10 = 2131165539;
        public static final int dimen11 = 2131165542;
        public static final int dimen12 = 2131165543;
    }

    /**
     * Forty-six distinct identifiers spanning 2131296269 to 2131296703. Because no two are equal,
     * any of them can share a switch without a duplicate case label error.
     */
    public static final class IdIds {
        public static final int id1 = 2131296269;
        public static final int id2 = 2131296270;
        public static final int id3 = 2131296274;
        public static final int id4 = 2131296271;
        public static final int id5 = 2131296275;
        public static final int id6 = 2131296277;
        public static final int id7 = 2131296281;
        public static final int id8 = 2131296283;
        public static final int id9 = 2131296288;
        public static final int id10 = 2131296284;
        public static final int id11 = 2131296291;
        public static final int id12 = 2131296334;
        public static final int id13 = 2131296380;
        public static final int id14 = 2131296374;
        public static final int id15 = 2131296358;
        public static final int id16 = 2131296376;
        public static final int id17 = 2131296378;
        public static final int id18 = 2131296411;
        public static final int id19 = 2131296391;
        public static final int id20 = 2131296438;
        public static final int id21 = 2131296444;
        public static final int id22 = 2131296528;
        public static final int id23 = 2131296511;
        public static final int id24 = 2131296556;
        public static final int id25 = 2131296626;
        public static final int id26 = 2131296632;
        public static final int id27 = 2131296633;
        public static final int id28 = 2131296634;
        public static final int id29 = 2131296637;
        public static final int id30 = 2131296636;
        public static final int id31 = 2131296638;
        public static final int id32 = 2131296639;
        public static final int id33 = 2131296654;
        public static final int id34 = 2131296644;
        public static final int id35 = 2131296653;
        public static final int id36 = 2131296664;
        public static final int id37 = 2131296679;
        public static final int id38 = 2131296665;
        public static final int id39 = 2131296680;
        public static final int id40 = 2131296694;
        public static final int id41 = 2131296697;
        public static final int id42 = 2131296695;
        public static final int id43 = 2131296703;
        /**
         * id44 to id46 (2131296635, 2131296627, 2131296628) fall back inside the span already
         * covered by id25 to id31, so the last entries are not additions at the top of the range.
         */
        public static final int id44 = 2131296635;
        public static final int id45 = 2131296627;
        public static final int id46 = 2131296628;
    }

    /**
     * Two integer identifiers, 2131034112 and 2131034115, three apart.
     */
    public static final class IntegerIds {
        public static final int integer1 = 2131034112;
        public static final int integer2 = 2131034115;
    }

    /**
     * Twenty-one distinct layout identifiers. layout1 to layout20 fill 2131427328 to 2131427354
     * with gaps and swaps, such as layout4 (2131427331) below layout3 (2131427333).
     */
    public static final class LayoutIds {
        public static final int layout1 = 2131427328;
        public static final int layout2 = 2131427330;
        public static final int layout3 = 2131427333;
        public static final int layout4 = 2131427331;
        public static final int layout5 = 2131427334;
        public static final int layout6 = 2131427335;
        public static final int layout7 = 2131427339;
        public static final int layout8 = 2131427340;
        public static final int layout9 = 2131427342;
        public static final int layout10 = 2131427341;
        public static final int layout11 = 2131427343;
        public static final int layout12 = 2131427344;
        public static final int layout13 = 2131427350;
        public static final int layout14 = 2131427346;
        public static final int layout15 = 2131427345;
        public static final int layout16 = 2131427348;
        public static final int layout17 = 2131427349;
        public static final int layout18 = 2131427352;
        public static final int layout19 = 2131427351;
        public static final int layout20 = 2131427354;
        /**
         * layout21 (2131427519) stands 165 above layout20 (2131427354), well apart from the rest
         * of this group.
         */
        public static final int layout21 = 2131427519;
    }

    /**
     * Forty-five distinct identifiers between 2131230726 and 2131230808, so every pair can be told
     * apart by value.
     */
    public static final class MiscIds {
        public static final int misc1 = 2131230726;
        public static final int misc2 = 2131230728;
        public static final int misc3 = 2131230732;
        public static final int misc4 = 2131230729;
        public static final int misc5 = 2131230733;
        public static final int misc6 = 2131230734;
        public static final int misc7 = 2131230739;
        public static final int misc8 = 2131230740;
        public static final int misc9 = 2131230743;
        public static final int misc10 = 2131230741;
        public static final int misc11 = 2131230744;
        public static final int misc12 = 2131230745;
        public static final int misc13 = 2131230754;
        public static final int misc14 = 2131230750;
        public static final int misc15 = 2131230748;
        public static final int misc16 = 2131230751;
        public static final int misc17 = 2131230753;
        public static final int misc18 = 2131230766;
        public static final int misc19 = 2131230755;
        public static final int misc20 = 2131230777;
        public static final int misc21 = 2131230778;
        public static final int misc22 = 2131230780;
        public static final int misc23 = 2131230779;
        public static final int misc24 = 2131230781;
        public static final int misc25 = 2131230787;
        public static final int misc26 = 2131230790;
        public static final int misc27 = 2131230791;
        public static final int misc28 = 2131230792;
        public static final int misc29 = 2131230796;
        public static final int misc30 = 2131230794;
        public static final int misc31 = 2131230797;
        public static final int misc32 = 2131230798;
        public static final int misc33 = 2131230801;
        public static final int misc34 = 2131230799;
        public static final int misc35 = 2131230800;
        public static final int misc36 = 2131230802;
        public static final int misc37 = 2131230804;
        public static final int misc38 = 2131230803;
        public static final int misc39 = 2131230805;
        public static final int misc40 = 2131230806;
        public static final int misc41 = 2131230808;
        public static final int misc42 = 2131230807;
        /**
         * misc43 to misc45 (2131230793, 2131230788, 2131230789) drop back below misc29
         * (2131230796). They take values skipped earlier; for example, 2131230788 and 2131230789
         * lie between misc25 (2131230787) and misc26 (2131230790).
         */
        public static final int misc43 = 2131230793;
        public static final int misc44 = 2131230788;
        public static final int misc45 = 2131230789;
    }

    /**
     * Six string identifiers from 2131755013 to 2131755358. string4 (2131755279) is lower than
     * string3 (2131755307), so suffix order is not value order here either.
     */
    public static final class StringIds {
        public static final int string1 = 2131755013;
        public static final int string2 = 2131755137;
        public static final int string3 = 2131755307;
        public static final int string4 = 2131755279;
        public static final int string5 = 2131755346;
        public static final int string6 = 2131755358;
    }

    /**
     * Holds 218 int constants and 36 int arrays. The constants range only from 0 to 119 and repeat
     * freely, unlike the distinct ids in the other groups. Reading only the constants does not
     * initialize this class, but reading any array field runs its static initializer, which builds
     * all 36 arrays at once.
     */
    public static final class StyleableAttrs {
        /**
         * styleable1 to styleable18 reach at most 28 (styleable17). That is one less than 29, the
         * length of styleableArray1 and styleableArray33, the two arrays of that size.
         */
        public static final int styleable1 = 0;
        public static final int styleable2 = 2;
        public static final int styleable3 = 1;
        public static final int styleable4 = 3;
        public static final int styleable5 = 7;
        public static final int styleable6 = 9;
        public static final int styleable7 = 10;
        public static final int styleable8 = 13;
        public static final int styleable9 = 12;
        public static final int styleable10 = 14;
        public static final int styleable11 = 15;
        public static final int styleable12 = 26;
        public static final int styleable13 = 20;
        public static final int styleable14 = 17;
        public static final int styleable15 = 22;
        public static final int styleable16 = 25;
        public static final int styleable17 = 28;
        public static final int styleable18 = 27;
        /**
         * styleable19, styleable20 and styleable21 are all 0, as are styleable1, styleable25 and
         * others. Equal constants cannot both be case labels in one switch, so names with equal
         * values cannot be told apart by value alone.
         */
        public static final int styleable19 = 0;
        public static final int styleable20 = 0;
        public static final int styleable21 = 0;
        public static final int styleable22 = 4;
        public static final int styleable23 = 5;
        public static final int styleable24 = 1;
        public static final int styleable25 = 0;
        public static final int styleable26 = 1;
        public static final int styleable27 = 4;
        public static final int styleable28 = 2;
        public static final int styleable29 = 3;
        public static final int styleable30 = 5;
        public static final int styleable31 = 7;
        public static final int styleable32 = 6;
        public static final int styleable33 = 1;
        public static final int styleable34 = 3;
        public static final int styleable35 = 2;
        public static final int styleable36 = 0;
        public static final int styleable37 = 3;
        public static final int styleable38 = 1;
        public static final int styleable39 = 0;
        public static final int styleable40 = 2;
        public static final int styleable41 = 1;
        public static final int styleable42 = 3;
        public static final int styleable43 = 4;
        /**
         * styleable44 = 109, styleable54 = 79 and styleable55 to styleable64 (110 to 119) are the
         * only values above 28 in this class. Only styleableArray11, with 120 entries, is long
         * enough for such values to be valid indexes; every other array would throw
         * ArrayIndexOutOfBoundsException for them.
         */
        public static final int styleable44 = 109;
        public static final int styleable45 = 2;
        public static final int styleable46 = 6;
        public static final int styleable47 = 5;
        public static final int styleable48 = 1;
        public static final int styleable49 = 4;
        public static final int styleable50 = 3;
        public static final int styleable51 = 5;
        public static final int styleable52 = 1;
        public static final int styleable53 = 0;
        public static final int styleable54 = 79;
        public static final int styleable55 = 114;
        public static final int styleable56 = 111;
        public static final int styleable57 = 110;
        public static final int styleable58 = 112;
        public static final int styleable59 = 113;
        public static final int styleable60 = 116;
        public static final int styleable61 = 115;
        public static final int styleable62 = 117;
        public static final int styleable63 = 118;
        /**
         * Used as an index into styleableArray11, 119 reaches its final entry, 2130969123; any
         * value of 120 or more would fall past the end of every array here.
         */
        public static final int styleable64 = 119;
        public static final int styleable65 = 0;
        public static final int styleable66 = 0;
        public static final int styleable67 = 1;
        public static final int styleable68 = 2;
        public static final int styleable69 = 1;
        public static final int styleable70 = 0;
        public static final int styleable71 = 2;
        public static final int styleable72 = 0;
        public static final int styleable73 = 1;
        public static final int styleable74 = 4;
        public static final int styleable75 = 5;
        public static final int styleable76 = 7;
        public static final int styleable77 = 6;
        public static final int styleable78 = 0;
        public static final int styleable79 = 1;
        public static final int styleable80 = 2;
        public static final int styleable81 = 2;
        public static final int styleable82 = 3;
        public static final int styleable83 = 4;
        public static final int styleable84 = 6;
        public static final int styleable85 = 5;
        public static final int styleable86 = 7;
        public static final int styleable87 = 8;
        public static final int styleable88 = 0;
        public static final int styleable89 = 3;
        public static final int styleable90 = 1;
        public static final int styleable91 = 0;
        public static final int styleable92 = 0;
        public static final int styleable93 = 1;
        public static final int styleable94 = 2;
        public static final int styleable95 = 3;
        public static final int styleable96 = 5;
        public static final int styleable97 = 4;
        public static final int styleable98 = 0;
        public static final int styleable99 = 11;
        public static final int styleable100 = 3;
        public static final int styleable101 = 1;
        public static final int styleable102 = 2;
        public static final int styleable103 = 4;
        public static final int styleable104 = 5;
        public static final int styleable105 = 7;
        public static final int styleable106 = 6;
        public static final int styleable107 = 8;
        public static final int styleable108 = 10;
        public static final int styleable109 = 16;
        public static final int styleable110 = 12;
        public static final int styleable111 = 14;
        public static final int styleable112 = 13;
        public static final int styleable113 = 18;
        public static final int styleable114 = 17;
        public static final int styleable115 = 20;
        public static final int styleable116 = 19;
        public static final int styleable117 = 21;
        public static final int styleable118 = 22;
        public static final int styleable119 = 15;
        public static final int styleable120 = 1;
        public static final int styleable121 = 5;
        public static final int styleable122 = 7;
        public static final int styleable123 = 8;
        public static final int styleable124 = 9;
        public static final int styleable125 = 0;
        public static final int styleable126 = 2;
        public static final int styleable127 = 0;
        public static final int styleable128 = 0;
        public static final int styleable129 = 11;
        public static final int styleable130 = 2;
        public static final int styleable131 = 1;
        public static final int styleable132 = 0;
        public static final int styleable133 = 1;
        public static final int styleable134 = 4;
        public static final int styleable135 = 3;
        public static final int styleable136 = 5;
        public static final int styleable137 = 6;
        public static final int styleable138 = 8;
        public static final int styleable139 = 7;
        public static final int styleable140 = 9;
        public static final int styleable141 = 10;
        public static final int styleable142 = 13;
        public static final int styleable143 = 12;
        public static final int styleable144 = 15;
        public static final int styleable145 = 16;
        public static final int styleable146 = 1;
        public static final int styleable147 = 0;
        public static final int styleable148 = 2;
        public static final int styleable149 = 3;
        public static final int styleable150 = 4;
        public static final int styleable151 = 0;
        public static final int styleable152 = 1;
        public static final int styleable153 = 6;
        public static final int styleable154 = 3;
        public static final int styleable155 = 2;
        public static final int styleable156 = 4;
        public static final int styleable157 = 5;
        public static final int styleable158 = 8;
        public static final int styleable159 = 7;
        public static final int styleable160 = 9;
        public static final int styleable161 = 10;
        public static final int styleable162 = 12;
        public static final int styleable163 = 11;
        public static final int styleable164 = 13;
        public static final int styleable165 = 2;
        public static final int styleable166 = 7;
        public static final int styleable167 = 3;
        public static final int styleable168 = 2;
        public static final int styleable169 = 4;
        public static final int styleable170 = 6;
        public static final int styleable171 = 8;
        public static final int styleable172 = 1;
        public static final int styleable173 = 5;
        public static final int styleable174 = 10;
        public static final int styleable175 = 12;
        public static final int styleable176 = 11;
        public static final int styleable177 = 0;
        public static final int styleable178 = 8;
        public static final int styleable179 = 5;
        public static final int styleable180 = 4;
        public static final int styleable181 = 6;
        public static final int styleable182 = 3;
        public static final int styleable183 = 10;
        public static final int styleable184 = 9;
        public static final int styleable185 = 11;
        public static final int styleable186 = 12;
        public static final int styleable187 = 14;
        public static final int styleable188 = 13;
        public static final int styleable189 = 15;
        public static final int styleable190 = 3;
        public static final int styleable191 = 7;
        public static final int styleable192 = 17;
        public static final int styleable193 = 16;
        public static final int styleable194 = 18;
        public static final int styleable195 = 19;
        public static final int styleable196 = 20;
        public static final int styleable197 = 21;
        public static final int styleable198 = 0;
        public static final int styleable199 = 23;
        public static final int styleable200 = 22;
        public static final int styleable201 = 2;
        public static final int styleable202 = 3;
        public static final int styleable203 = 2;
        public static final int styleable204 = 27;
        public static final int styleable205 = 24;
        public static final int styleable206 = 14;
        public static final int styleable207 = 25;
        public static final int styleable208 = 26;
        /**
         * styleable209 = 28 equals the last index of the two 29-entry arrays. At index 28,
         * styleableArray33 yields 2130969063 and styleableArray1 yields 2130969064.
         */
        public static final int styleable209 = 28;
        public static final int styleable210 = 0;
        public static final int styleable211 = 4;
        public static final int styleable212 = 0;
        public static final int styleable213 = 1;
        public static final int styleable214 = 2;
        public static final int styleable215 = 9;
        public static final int styleable216 = 0;
        public static final int styleable217 = 1;
        public static final int styleable218 = 2;
        /**
         * Twenty-nine entries in strictly ascending order, which holds for every array in this
         * class. Where an array mixes values below 17000000 with values above 2130000000, the
         * smaller ones come first. final fixes only the reference; the elements are ordinary array
         * slots.
         */
        public static final int styleableArray1[] = {
                2130968626,
                2130968627,
                2130968628,
                2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968708,
                2130968712, 2130968713, 2130968724, 2130968774, 2130968775, 2130968779, 2130968780, 2130968781,
                2130968786, 2130968792, 2130968836, 2130968860, 2130968902, 2130968906, 2130968907, 2130969005,
                2130969008, 2130969054, 2130969064,};
        /**
         * A single-element array, so only index 0 is valid. The same value, 16842931, is also the
         * first entry of styleableArray16 and styleableArray21, but each array is a separate
         * object.
         */
        public static final int styleableArray2[] = {
                16842931};
        public static final int styleableArray3[] = {
                16843071};
        public static final int styleableArray4[] = {
                2130968626, 2130968627, 2130968677, 2130968774, 2130969008, 2130969064};
        /**
         * Two entries, 2130968744 and 2130968787, so valid indexes are 0 and 1.
         */
        public static final int styleableArray5[] = {
                2130968744,
                2130968787};
        public static final int styleableArray6[] = {
                16842994, 2130968668, 2130968669, 2130968823, 2130968824, 2130968857, 2130968935, 2130968936};
        public static final int styleableArray7[] = {
                16843033, 2130968948, 2130969051, 2130969053};
        public static final int styleableArray8[] = {
                16843074, 2130969047, 2130969048, 2130969049};
        public static final int styleableArray9[] = {
                16842804,
                16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int styleableArray10[] = {
                16842804, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968761,
                2130969030};
        /**
         * The largest array, with 120 entries: two values below 17000000 at indexes 0 and 1, then
         * 118 values from 2130968576 to 2130969123. Most ViewIds values also appear here; view1
         * (2130968578), for example, is at index 4.
         */
        public static final int styleableArray11[] = {
                16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968620, 2130968657, 2130968662,
                2130968663, 2130968664, 2130968665, 2130968666, 2130968670, 2130968671, 2130968674, 2130968675,
                2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690,
                2130968691, 2130968692, 2130968702, 2130968710, 2130968711, 2130968714, 2130968716, 2130968719,
                2130968720, 2130968721, 2130968722, 2130968723, 2130968779, 2130968785, 2130968821, 2130968822,
                2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968869,
                2130968870, 2130968871, 2130968901, 2130968903, 2130968911, 2130968912, 2130968913, 2130968914,
                2130968927, 2130968928, 2130968929, 2130968930, 2130968944, 2130968945, 2130969012, 2130969031,
                2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
                2130969041, 2130969066, 2130969067, 2130969068, 2130969069, 2130969093, 2130969114, 2130969115,
                2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
        /**
         * One entry, 2130968614; the next array, styleableArray13, ends with 2130968615, one
         * higher.
         */
        public static final int styleableArray12[] = {
                2130968614};
        public static final int styleableArray13[] = {
                16843173, 16843551, 2130968615};
        public static final int styleableArray14[] = {
                16843015, 2130968672, 2130968673};
        public static final int styleableArray15[] = {
                2130968796,
                2130969001};
        public static final int styleableArray16[] = {
                16842931, 2130968803, 2130968804, 2130968805, 2130968808, 2130968809, 2130968810};
        public static final int styleableArray17[] = {
                2130968617, 2130968618, 2130968650, 2130968682, 2130968717, 2130968771, 2130968943,
                2130969043};
        public static final int styleableArray18[] = {
                2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
                2130968767};
        public static final int styleableArray19[] = {
                16844082, 16844083, 16844095, 2130968760, 2130968768,
                2130968769};
        public static final int styleableArray20[] = {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968713, 2130968715, 2130968841, 2130968933};
        public static final int styleableArray21[] = {
                16842931, 16842996, 16842997, 16843137};
        public static final int styleableArray22[] = {
                16843436, 16843437};
        public static final int styleableArray23[] = {
                16842766,
                16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three entries: thirteen values below 17000000 followed by ten from 2130968589
         * upward. It shares five values with styleableArray23 but has 16843233 where that array
         * has 16843232.
         */
        public static final int styleableArray24[] = {
                16842754,
                16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236,
                16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968616, 2130968694, 2130968782,
                2130968783, 2130968861, 2130968932, 2130969070};
        public static final int styleableArray25[] = {
                16842926,
                16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968904, 2130969003};
        public static final int styleableArray26[] = {
                16843126, 16843465, 2130968863};
        public static final int styleableArray27[] = {
                2130968998};
        public static final int styleableArray28[] = {
                2130968864,
                2130968867};
        /**
         * Seventeen entries: four values below 17000000 at indexes 0 to 3, then thirteen from
         * 2130968676 to 2130969094.
         */
        public static final int styleableArray29[] = {
                16842970, 16843039, 16843296, 16843364,
                2130968676, 2130968693, 2130968709, 2130968772, 2130968784, 2130968801, 2130968908, 2130968909,
                2130968925, 2130968926, 2130969004, 2130969009, 2130969094};
        public static final int styleableArray30[] = {
                16842930, 16843126, 16843131, 16843362, 2130968902};
        public static final int styleableArray31[] = {
                16843044, 16843045, 16843074, 2130968934, 2130968946, 2130969010, 2130969011, 2130969013, 2130969044, 2130969045, 2130969046, 2130969073, 2130969074, 2130969075};
        public static final int styleableArray32[] = {
                16842901, 16842902,
                16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968761,
                2130969030};
        /**
         * Twenty-nine entries, the same length as styleableArray1. It shares values with that
         * array, such as 2130968695 through 2130968700, yet the two arrays are independent
         * objects, each built from its own literal.
         */
        public static final int styleableArray33[] = {
                16842927, 16843072, 2130968667, 2130968678,
                2130968679, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968836,
                2130968837, 2130968840, 2130968858, 2130968859, 2130968902, 2130969005, 2130969006, 2130969007,
                2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063};
        public static final int styleableArray34[] = {
                16842752, 16842970, 2130968865,
                2130968866, 2130969042};
        public static final int styleableArray35[] = {
                16842964, 2130968629, 2130968630};
        /**
         * Three entries. 16842960 also appears in styleableArray23 and styleableArray24, and
         * 16842994 also appears in styleableArray6.
         */
        public static final int styleableArray36[] = {
                16842960, 16842994,
                16842995};
    }

    /**
     * Forty-five distinct constants within the 2130968578 to 2130969067 band used by the larger
     * entries of the styleable arrays. Forty-three of them also appear in styleableArray11, so
     * most of these values can be found among that array's entries.
     */
    public static final class ViewIds {
        /**
         * view1 (2130968578) matches index 4 of styleableArray11, and view2 (2130968579) matches
         * index 5.
         */
        public static final int view1 = 2130968578;
        public static final int view2 = 2130968579;
        public static final int view3 = 2130968582;
        public static final int view4 = 2130968581;
        public static final int view5 = 2130968583;
        public static final int view6 = 2130968584;
        public static final int view7 = 2130968585;
        public static final int view8 = 2130968586;
        public static final int view9 = 2130968599;
        public static final int view10 = 2130968588;
        public static final int view11 = 2130968601;
        public static final int view12 = 2130968603;
        public static final int view13 = 2130968613;
        public static final int view14 = 2130968606;
        public static final int view15 = 2130968605;
        public static final int view16 = 2130968611;
        public static final int view17 = 2130968612;
        public static final int view18 = 2130968620;
        /**
         * view19 (2130968615) is one of the two values here that do not appear in
         * styleableArray11; it equals the last entry of styleableArray13.
         */
        public static final int view19 = 2130968615;
        public static final int view20 = 2130968670;
        public static final int view21 = 2130968674;
        public static final int view22 = 2130968685;
        public static final int view23 = 2130968683;
        public static final int view24 = 2130968686;
        public static final int view25 = 2130968687;
        public static final int view26 = 2130968692;
        public static final int view27 = 2130968711;
        /**
         * view28 (2130968718) appears in none of the styleable arrays. The nearest entries in
         * styleableArray11 are 2130968716 and 2130968719, the latter being view43.
         */
        public static final int view28 = 2130968718;
        public static final int view29 = 2130968785;
        public static final int view30 = 2130968723;
        public static final int view31 = 2130968825;
        public static final int view32 = 2130968826;
        public static final int view33 = 2130968912;
        public static final int view34 = 2130968870;
        public static final int view35 = 2130968911;
        public static final int view36 = 2130968927;
        public static final int view37 = 2130968945;
        public static final int view38 = 2130968928;
        public static final int view39 = 2130969012;
        public static final int view40 = 2130969041;
        public static final int view41 = 2130969067;
        public static final int view42 = 2130969066;
        /**
         * view43 to view45 (2130968719, 2130968688, 2130968690) fall back below view29
         * (2130968785), so the last entries do not extend the group's range.
         */
        public static final int view43 = 2130968719;
        public static final int view44 = 2130968688;
        public static final int view45 = 2130968690;
    }

}
