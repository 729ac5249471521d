/*
 * Holds fixed integer tables: numbered int arrays, plus int constants that give positions inside
 * those arrays. A constant named STYLEABLE_N_INDEX_K holds K and picks entry K of STYLEABLE_N, so
 * STYLEABLE_11_INDEX_3 reads STYLEABLE_11[3], which is 2130969025. A position is only meaningful
 * for the array whose number it carries, because the same value sits at different positions in
 * different arrays. There are no methods. All state is public static fields that are set up when
 * the class is initialized, and the static block at the end sets STYLEABLE_4 last.
 */
package app.res;

/**
 * Attribute arrays of styled views, each followed by the positions of its attributes within that array.
 */
public final class ResourceIds {
    /**
     * These int fields are compile-time constants, so the Java compiler copies their values into
     * any class that uses them; changing a value here has no effect on already compiled users
     * until they are rebuilt. STYLEABLE_11 has eight entries, and its constants 0 to 7 cover it
     * fully. For example, STYLEABLE_11_INDEX_3 selects 2130969025.
     */
    public static final int STYLEABLE_11_INDEX_0 = 0;
    public static final int STYLEABLE_11_INDEX_1 = 1;
    public static final int STYLEABLE_11_INDEX_2 = 2;
    public static final int STYLEABLE_11_INDEX_3 = 3;
    public static final int STYLEABLE_11_INDEX_4 = 4;
    public static final int STYLEABLE_11_INDEX_5 = 5;
    public static final int STYLEABLE_11_INDEX_6 = 6;
    public static final int STYLEABLE_11_INDEX_7 = 7;
    /**
     * STYLEABLE_13 has three entries, so 0 to 2 are its only valid positions: 2 selects
     * 2130969335, and any larger index would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLEABLE_13_INDEX_0 = 0;
    public static final int STYLEABLE_13_INDEX_1 = 1;
    public static final int STYLEABLE_13_INDEX_2 = 2;
    /**
     * STYLEABLE_19 has twelve entries, and positions 0 to 11 match them one to one. For instance,
     * STYLEABLE_19_INDEX_9 selects 2130969507 and STYLEABLE_19_INDEX_11 selects the last entry,
     * 2130969966.
     */
    public static final int STYLEABLE_19_INDEX_0 = 0;
    public static final int STYLEABLE_19_INDEX_1 = 1;
    public static final int STYLEABLE_19_INDEX_2 = 2;
    public static final int STYLEABLE_19_INDEX_3 = 3;
    public static final int STYLEABLE_19_INDEX_4 = 4;
    public static final int STYLEABLE_19_INDEX_5 = 5;
    public static final int STYLEABLE_19_INDEX_6 = 6;
    public static final int STYLEABLE_19_INDEX_7 = 7;
    public static final int STYLEABLE_19_INDEX_8 = 8;
    public static final int STYLEABLE_19_INDEX_9 = 9;
    public static final int STYLEABLE_19_INDEX_10 = 10;
    public static final int STYLEABLE_19_INDEX_11 = 11;
    /**
     * STYLEABLE_23 has 22 entries, and these constants run from 0 to 20. STYLEABLE_23_INDEX_13
     * selects 2130969387, the value STYLEABLE_57 holds at position 0, so a position taken from one
     * array must not be used to read another.
     */
    public static final int STYLEABLE_23_INDEX_0 = 0;
    public static final int STYLEABLE_23_INDEX_1 = 1;
    public static final int STYLEABLE_23_INDEX_2 = 2;
    public static final int STYLEABLE_23_INDEX_3 = 3;
    public static final int STYLEABLE_23_INDEX_4 = 4;
    public static final int STYLEABLE_23_INDEX_5 = 5;
    public static final int STYLEABLE_23_INDEX_6 = 6;
    public static final int STYLEABLE_23_INDEX_7 = 7;
    public static final int STYLEABLE_23_INDEX_8 = 8;
    public static final int STYLEABLE_23_INDEX_9 = 9;
    public static final int STYLEABLE_23_INDEX_10 = 10;
    public static final int STYLEABLE_23_INDEX_11 = 11;
    public static final int STYLEABLE_23_INDEX_12 = 12;
    public static final int STYLEABLE_23_INDEX_13 = 13;
    public static final int STYLEABLE_23_INDEX_14 = 14;
    public static final int STYLEABLE_23_INDEX_15 = 15;
    public static final int STYLEABLE_23_INDEX_16 = 16;
    public static final int STYLEABLE_23_INDEX_17 = 17;
    public static final int STYLEABLE_23_INDEX_18 = 18;
    public static final int STYLEABLE_23_INDEX_19 = 19;
    public static final int STYLEABLE_23_INDEX_20 = 20;
    /**
     * STYLEABLE_26 has 42 entries, positions 0 to 41. Positions 0 to 37 follow one after another
     * here; for example, STYLEABLE_26_INDEX_37 selects 2130969653.
     */
    public static final int STYLEABLE_26_INDEX_0 = 0;
    public static final int STYLEABLE_26_INDEX_1 = 1;
    public static final int STYLEABLE_26_INDEX_2 = 2;
    public static final int STYLEABLE_26_INDEX_3 = 3;
    public static final int STYLEABLE_26_INDEX_4 = 4;
    public static final int STYLEABLE_26_INDEX_5 = 5;
    public static final int STYLEABLE_26_INDEX_6 = 6;
    public static final int STYLEABLE_26_INDEX_7 = 7;
    public static final int STYLEABLE_26_INDEX_8 = 8;
    public static final int STYLEABLE_26_INDEX_9 = 9;
    public static final int STYLEABLE_26_INDEX_10 = 10;
    public static final int STYLEABLE_26_INDEX_11 = 11;
    public static final int STYLEABLE_26_INDEX_12 = 12;
    public static final int STYLEABLE_26_INDEX_13 = 13;
    public static final int STYLEABLE_26_INDEX_14 = 14;
    public static final int STYLEABLE_26_INDEX_15 = 15;
    public static final int STYLEABLE_26_INDEX_16 = 16;
    public static final int STYLEABLE_26_INDEX_17 = 17;
    public static final int STYLEABLE_26_INDEX_18 = 18;
    public static final int STYLEABLE_26_INDEX_19 = 19;
    public static final int STYLEABLE_26_INDEX_20 = 20;
    public static final int STYLEABLE_26_INDEX_21 = 21;
    public static final int STYLEABLE_26_INDEX_22 = 22;
    public static final int STYLEABLE_26_INDEX_23 = 23;
    public static final int STYLEABLE_26_INDEX_24 = 24;
    public static final int STYLEABLE_26_INDEX_25 = 25;
    public static final int STYLEABLE_26_INDEX_26 = 26;
    public static final int STYLEABLE_26_INDEX_27 = 27;
    public static final int STYLEABLE_26_INDEX_28 = 28;
    public static final int STYLEABLE_26_INDEX_29 = 29;
    public static final int STYLEABLE_26_INDEX_30 = 30;
    public static final int STYLEABLE_26_INDEX_31 = 31;
    public static final int STYLEABLE_26_INDEX_32 = 32;
    public static final int STYLEABLE_26_INDEX_33 = 33;
    public static final int STYLEABLE_26_INDEX_34 = 34;
    public static final int STYLEABLE_26_INDEX_35 = 35;
    public static final int STYLEABLE_26_INDEX_36 = 36;
    public static final int STYLEABLE_26_INDEX_37 = 37;
    /**
     * The run resumes at 39. Position 38 of STYLEABLE_26 holds 2130969656, and this class declares
     * no constant for it. STYLEABLE_26_INDEX_39 selects 2130969687, and STYLEABLE_26_INDEX_41
     * selects the last entry, 2130969871.
     */
    public static final int STYLEABLE_26_INDEX_39 = 39;
    public static final int STYLEABLE_26_INDEX_40 = 40;
    public static final int STYLEABLE_26_INDEX_41 = 41;
    /**
     * STYLEABLE_27 has seven entries, covered by 0 to 6. STYLEABLE_27_INDEX_4 selects 2130969649,
     * which STYLEABLE_72 holds at position 1 instead.
     */
    public static final int STYLEABLE_27_INDEX_0 = 0;
    public static final int STYLEABLE_27_INDEX_1 = 1;
    public static final int STYLEABLE_27_INDEX_2 = 2;
    public static final int STYLEABLE_27_INDEX_3 = 3;
    public static final int STYLEABLE_27_INDEX_4 = 4;
    public static final int STYLEABLE_27_INDEX_5 = 5;
    public static final int STYLEABLE_27_INDEX_6 = 6;
    /**
     * STYLEABLE_29 has two entries: position 0 selects 2130968812 and position 1 selects
     * 2130968815.
     */
    public static final int STYLEABLE_29_INDEX_0 = 0;
    public static final int STYLEABLE_29_INDEX_1 = 1;
    /**
     * STYLEABLE_30 has three entries. STYLEABLE_30_INDEX_1 selects 2130969425, the same value that
     * STYLEABLE_102 holds at its only position, 0.
     */
    public static final int STYLEABLE_30_INDEX_0 = 0;
    public static final int STYLEABLE_30_INDEX_1 = 1;
    public static final int STYLEABLE_30_INDEX_2 = 2;
    /**
     * STYLEABLE_45 has two entries. Its position 0 and STYLEABLE_47_INDEX_0 both reach 2130968682,
     * each in its own array.
     */
    public static final int STYLEABLE_45_INDEX_0 = 0;
    public static final int STYLEABLE_45_INDEX_1 = 1;
    /**
     * STYLEABLE_46 has 17 entries, and positions 0 to 12 follow one after another; for example,
     * STYLEABLE_46_INDEX_4 selects 2130969025.
     */
    public static final int STYLEABLE_46_INDEX_0 = 0;
    public static final int STYLEABLE_46_INDEX_1 = 1;
    public static final int STYLEABLE_46_INDEX_2 = 2;
    public static final int STYLEABLE_46_INDEX_3 = 3;
    public static final int STYLEABLE_46_INDEX_4 = 4;
    public static final int STYLEABLE_46_INDEX_5 = 5;
    public static final int STYLEABLE_46_INDEX_6 = 6;
    public static final int STYLEABLE_46_INDEX_7 = 7;
    public static final int STYLEABLE_46_INDEX_8 = 8;
    public static final int STYLEABLE_46_INDEX_9 = 9;
    public static final int STYLEABLE_46_INDEX_10 = 10;
    public static final int STYLEABLE_46_INDEX_11 = 11;
    public static final int STYLEABLE_46_INDEX_12 = 12;
    /**
     * The run resumes at 15. Positions 13 and 14 of STYLEABLE_46 hold 2130969653 and 2130969656,
     * and this class names neither. STYLEABLE_46_INDEX_15 selects 2130969687 and
     * STYLEABLE_46_INDEX_16 selects the last entry, 2130969958.
     */
    public static final int STYLEABLE_46_INDEX_15 = 15;
    public static final int STYLEABLE_46_INDEX_16 = 16;
    /**
     * STYLEABLE_47 has a single entry, so 0 is its only valid position.
     */
    public static final int STYLEABLE_47_INDEX_0 = 0;
    /**
     * STYLEABLE_48 has two entries: 0 selects 2130969230 and 1 selects 2130969342.
     */
    public static final int STYLEABLE_48_INDEX_0 = 0;
    public static final int STYLEABLE_48_INDEX_1 = 1;
    /**
     * STYLEABLE_51 has three entries. STYLEABLE_51_INDEX_2 selects 2130969131, the only value in
     * it above the 16843264 at position 1.
     */
    public static final int STYLEABLE_51_INDEX_0 = 0;
    public static final int STYLEABLE_51_INDEX_1 = 1;
    public static final int STYLEABLE_51_INDEX_2 = 2;
    /**
     * STYLEABLE_68 has four entries, covered by 0 to 3, running from 2130968661 to 2130968664.
     */
    public static final int STYLEABLE_68_INDEX_0 = 0;
    public static final int STYLEABLE_68_INDEX_1 = 1;
    public static final int STYLEABLE_68_INDEX_2 = 2;
    public static final int STYLEABLE_68_INDEX_3 = 3;
    /**
     * STYLEABLE_70 has three entries: 0 selects 16843296, and 1 and 2 select 2130969703 and
     * 2130969704.
     */
    public static final int STYLEABLE_70_INDEX_0 = 0;
    public static final int STYLEABLE_70_INDEX_1 = 1;
    public static final int STYLEABLE_70_INDEX_2 = 2;
    /**
     * STYLEABLE_71 has 21 entries, and positions 0 to 16 follow one after another. Positions 1 to
     * 4 select 16843191 to 16843194, which STYLEABLE_74 holds at positions 0 to 3, one lower.
     */
    public static final int STYLEABLE_71_INDEX_0 = 0;
    public static final int STYLEABLE_71_INDEX_1 = 1;
    public static final int STYLEABLE_71_INDEX_2 = 2;
    public static final int STYLEABLE_71_INDEX_3 = 3;
    public static final int STYLEABLE_71_INDEX_4 = 4;
    public static final int STYLEABLE_71_INDEX_5 = 5;
    public static final int STYLEABLE_71_INDEX_6 = 6;
    public static final int STYLEABLE_71_INDEX_7 = 7;
    public static final int STYLEABLE_71_INDEX_8 = 8;
    public static final int STYLEABLE_71_INDEX_9 = 9;
    public static final int STYLEABLE_71_INDEX_10 = 10;
    public static final int STYLEABLE_71_INDEX_11 = 11;
    public static final int STYLEABLE_71_INDEX_12 = 12;
    public static final int STYLEABLE_71_INDEX_13 = 13;
    public static final int STYLEABLE_71_INDEX_14 = 14;
    public static final int STYLEABLE_71_INDEX_15 = 15;
    public static final int STYLEABLE_71_INDEX_16 = 16;
    /**
     * The run resumes at 19. Positions 17 and 18 of STYLEABLE_71 hold 2130969653 and 2130969656
     * without a constant here. STYLEABLE_71_INDEX_19 selects 2130969748 and STYLEABLE_71_INDEX_20
     * selects 2130969749.
     */
    public static final int STYLEABLE_71_INDEX_19 = 19;
    public static final int STYLEABLE_71_INDEX_20 = 20;
    /**
     * STYLEABLE_72 has three entries. 2130969649 and 2130969708 sit at positions 1 and 2 here, but
     * at positions 4 and 6 of STYLEABLE_27.
     */
    public static final int STYLEABLE_72_INDEX_0 = 0;
    public static final int STYLEABLE_72_INDEX_1 = 1;
    public static final int STYLEABLE_72_INDEX_2 = 2;
    /**
     * STYLEABLE_73 has ten entries, and its constants start at 1. Position 0 holds 16843277 and
     * position 5 holds 2130969505, and this class declares no constant for either.
     */
    public static final int STYLEABLE_73_INDEX_1 = 1;
    public static final int STYLEABLE_73_INDEX_2 = 2;
    public static final int STYLEABLE_73_INDEX_3 = 3;
    public static final int STYLEABLE_73_INDEX_4 = 4;
    /**
     * The run resumes after position 5: STYLEABLE_73_INDEX_6 selects 2130969605, and 7 to 9 select
     * the last three entries.
     */
    public static final int STYLEABLE_73_INDEX_6 = 6;
    public static final int STYLEABLE_73_INDEX_7 = 7;
    public static final int STYLEABLE_73_INDEX_8 = 8;
    public static final int STYLEABLE_73_INDEX_9 = 9;
    /**
     * STYLEABLE_74 has ten entries, covered fully by 0 to 9. STYLEABLE_74_INDEX_0 selects
     * 16843191, the same value STYLEABLE_71_INDEX_1 selects in STYLEABLE_71.
     */
    public static final int STYLEABLE_74_INDEX_0 = 0;
    public static final int STYLEABLE_74_INDEX_1 = 1;
    public static final int STYLEABLE_74_INDEX_2 = 2;
    public static final int STYLEABLE_74_INDEX_3 = 3;
    public static final int STYLEABLE_74_INDEX_4 = 4;
    public static final int STYLEABLE_74_INDEX_5 = 5;
    public static final int STYLEABLE_74_INDEX_6 = 6;
    public static final int STYLEABLE_74_INDEX_7 = 7;
    public static final int STYLEABLE_74_INDEX_8 = 8;
    public static final int STYLEABLE_74_INDEX_9 = 9;
    /**
     * STYLEABLE_76 has three entries. STYLEABLE_76_INDEX_2 selects 2130969959, which STYLEABLE_78
     * holds at position 1 and STYLEABLE_120 at position 0.
     */
    public static final int STYLEABLE_76_INDEX_0 = 0;
    public static final int STYLEABLE_76_INDEX_1 = 1;
    public static final int STYLEABLE_76_INDEX_2 = 2;
    /**
     * STYLEABLE_77 has five entries, and these constants cover 0 to 3. Position 4, holding
     * 2130969249, has no named constant in this class.
     */
    public static final int STYLEABLE_77_INDEX_0 = 0;
    public static final int STYLEABLE_77_INDEX_1 = 1;
    public static final int STYLEABLE_77_INDEX_2 = 2;
    public static final int STYLEABLE_77_INDEX_3 = 3;
    /**
     * STYLEABLE_78 has two entries: 0 selects 2130968732 and 1 selects 2130969959.
     */
    public static final int STYLEABLE_78_INDEX_0 = 0;
    public static final int STYLEABLE_78_INDEX_1 = 1;
    /**
     * STYLEABLE_79 is the pair 2130969653, 2130969656. The same pair appears at positions 20 and
     * 21 of STYLEABLE_23, 37 and 38 of STYLEABLE_26, and 57 and 58 of STYLEABLE_125.
     */
    public static final int STYLEABLE_79_INDEX_0 = 0;
    public static final int STYLEABLE_79_INDEX_1 = 1;
    /**
     * STYLEABLE_80 has three entries. Its positions 1 and 2 hold the same values as positions 1
     * and 2 of STYLEABLE_81, so the two arrays differ only at position 0.
     */
    public static final int STYLEABLE_80_INDEX_0 = 0;
    public static final int STYLEABLE_80_INDEX_1 = 1;
    public static final int STYLEABLE_80_INDEX_2 = 2;
    /**
     * STYLEABLE_81 has three entries: 0 selects 16842804, and 1 and 2 select 16844159 and
     * 2130969341.
     */
    public static final int STYLEABLE_81_INDEX_0 = 0;
    public static final int STYLEABLE_81_INDEX_1 = 1;
    public static final int STYLEABLE_81_INDEX_2 = 2;
    /**
     * STYLEABLE_82 has two entries: 0 selects 2130968814 and 1 selects 2130969242.
     */
    public static final int STYLEABLE_82_INDEX_0 = 0;
    public static final int STYLEABLE_82_INDEX_1 = 1;
    /**
     * STYLEABLE_83 has five entries, covered fully by 0 to 4; 4 selects 2130969898.
     */
    public static final int STYLEABLE_83_INDEX_0 = 0;
    public static final int STYLEABLE_83_INDEX_1 = 1;
    public static final int STYLEABLE_83_INDEX_2 = 2;
    public static final int STYLEABLE_83_INDEX_3 = 3;
    public static final int STYLEABLE_83_INDEX_4 = 4;
    /**
     * STYLEABLE_102 holds one value, 2130969425, so 0 is its only valid position.
     */
    public static final int STYLEABLE_102_INDEX_0 = 0;
    /**
     * STYLEABLE_107 holds one value, 2130968689, reachable only at position 0.
     */
    public static final int STYLEABLE_107_INDEX_0 = 0;
    /**
     * STYLEABLE_109 has ten entries, matched one to one by 0 to 9; 9 selects 2130968928.
     */
    public static final int STYLEABLE_109_INDEX_0 = 0;
    public static final int STYLEABLE_109_INDEX_1 = 1;
    public static final int STYLEABLE_109_INDEX_2 = 2;
    public static final int STYLEABLE_109_INDEX_3 = 3;
    public static final int STYLEABLE_109_INDEX_4 = 4;
    public static final int STYLEABLE_109_INDEX_5 = 5;
    public static final int STYLEABLE_109_INDEX_6 = 6;
    public static final int STYLEABLE_109_INDEX_7 = 7;
    public static final int STYLEABLE_109_INDEX_8 = 8;
    public static final int STYLEABLE_109_INDEX_9 = 9;
    /**
     * STYLEABLE_113 has eight entries, covered by 0 to 7. STYLEABLE_113_INDEX_6 selects
     * 2130969025, the value STYLEABLE_11_INDEX_3 selects in STYLEABLE_11.
     */
    public static final int STYLEABLE_113_INDEX_0 = 0;
    public static final int STYLEABLE_113_INDEX_1 = 1;
    public static final int STYLEABLE_113_INDEX_2 = 2;
    public static final int STYLEABLE_113_INDEX_3 = 3;
    public static final int STYLEABLE_113_INDEX_4 = 4;
    public static final int STYLEABLE_113_INDEX_5 = 5;
    public static final int STYLEABLE_113_INDEX_6 = 6;
    public static final int STYLEABLE_113_INDEX_7 = 7;
    /**
     * STYLEABLE_120 holds one value, 2130969959, at position 0.
     */
    public static final int STYLEABLE_120_INDEX_0 = 0;
    /**
     * STYLEABLE_122 has 26 entries, and positions 0 to 25 cover it fully; 25 selects the last
     * entry, 2130969804.
     */
    public static final int STYLEABLE_122_INDEX_0 = 0;
    public static final int STYLEABLE_122_INDEX_1 = 1;
    public static final int STYLEABLE_122_INDEX_2 = 2;
    public static final int STYLEABLE_122_INDEX_3 = 3;
    public static final int STYLEABLE_122_INDEX_4 = 4;
    public static final int STYLEABLE_122_INDEX_5 = 5;
    public static final int STYLEABLE_122_INDEX_6 = 6;
    public static final int STYLEABLE_122_INDEX_7 = 7;
    public static final int STYLEABLE_122_INDEX_8 = 8;
    public static final int STYLEABLE_122_INDEX_9 = 9;
    public static final int STYLEABLE_122_INDEX_10 = 10;
    public static final int STYLEABLE_122_INDEX_11 = 11;
    public static final int STYLEABLE_122_INDEX_12 = 12;
    public static final int STYLEABLE_122_INDEX_13 = 13;
    public static final int STYLEABLE_122_INDEX_14 = 14;
    public static final int STYLEABLE_122_INDEX_15 = 15;
    public static final int STYLEABLE_122_INDEX_16 = 16;
    public static final int STYLEABLE_122_INDEX_17 = 17;
    public static final int STYLEABLE_122_INDEX_18 = 18;
    public static final int STYLEABLE_122_INDEX_19 = 19;
    public static final int STYLEABLE_122_INDEX_20 = 20;
    public static final int STYLEABLE_122_INDEX_21 = 21;
    public static final int STYLEABLE_122_INDEX_22 = 22;
    public static final int STYLEABLE_122_INDEX_23 = 23;
    public static final int STYLEABLE_122_INDEX_24 = 24;
    public static final int STYLEABLE_122_INDEX_25 = 25;
    /**
     * STYLEABLE_123 has 16 entries, and positions 0 to 10 follow one after another; 10 selects
     * 16843692.
     */
    public static final int STYLEABLE_123_INDEX_0 = 0;
    public static final int STYLEABLE_123_INDEX_1 = 1;
    public static final int STYLEABLE_123_INDEX_2 = 2;
    public static final int STYLEABLE_123_INDEX_3 = 3;
    public static final int STYLEABLE_123_INDEX_4 = 4;
    public static final int STYLEABLE_123_INDEX_5 = 5;
    public static final int STYLEABLE_123_INDEX_6 = 6;
    public static final int STYLEABLE_123_INDEX_7 = 7;
    public static final int STYLEABLE_123_INDEX_8 = 8;
    public static final int STYLEABLE_123_INDEX_9 = 9;
    public static final int STYLEABLE_123_INDEX_10 = 10;
    /**
     * After 10 the constants skip every other position. STYLEABLE_123_INDEX_12 selects 2130969119
     * and STYLEABLE_123_INDEX_14 selects 2130969811, while positions 11, 13 and 15 have no
     * constant here.
     */
    public static final int STYLEABLE_123_INDEX_12 = 12;
    public static final int STYLEABLE_123_INDEX_14 = 14;
    /**
     * STYLEABLE_124 holds one value, 2130969861, at position 0.
     */
    public static final int STYLEABLE_124_INDEX_0 = 0;
    /**
     * STYLEABLE_125 has 67 entries, positions 0 to 66, and these constants run from 0 to 56.
     */
    public static final int STYLEABLE_125_INDEX_0 = 0;
    public static final int STYLEABLE_125_INDEX_1 = 1;
    public static final int STYLEABLE_125_INDEX_2 = 2;
    public static final int STYLEABLE_125_INDEX_3 = 3;
    public static final int STYLEABLE_125_INDEX_4 = 4;
    public static final int STYLEABLE_125_INDEX_5 = 5;
    public static final int STYLEABLE_125_INDEX_6 = 6;
    public static final int STYLEABLE_125_INDEX_7 = 7;
    public static final int STYLEABLE_125_INDEX_8 = 8;
    public static final int STYLEABLE_125_INDEX_9 = 9;
    public static final int STYLEABLE_125_INDEX_10 = 10;
    public static final int STYLEABLE_125_INDEX_11 = 11;
    public static final int STYLEABLE_125_INDEX_12 = 12;
    public static final int STYLEABLE_125_INDEX_13 = 13;
    public static final int STYLEABLE_125_INDEX_14 = 14;
    public static final int STYLEABLE_125_INDEX_15 = 15;
    public static final int STYLEABLE_125_INDEX_16 = 16;
    public static final int STYLEABLE_125_INDEX_17 = 17;
    public static final int STYLEABLE_125_INDEX_18 = 18;
    public static final int STYLEABLE_125_INDEX_19 = 19;
    public static final int STYLEABLE_125_INDEX_20 = 20;
    public static final int STYLEABLE_125_INDEX_21 = 21;
    public static final int STYLEABLE_125_INDEX_22 = 22;
    public static final int STYLEABLE_125_INDEX_23 = 23;
    public static final int STYLEABLE_125_INDEX_24 = 24;
    public static final int STYLEABLE_125_INDEX_25 = 25;
    public static final int STYLEABLE_125_INDEX_26 = 26;
    public static final int STYLEABLE_125_INDEX_27 = 27;
    public static final int STYLEABLE_125_INDEX_28 = 28;
    public static final int STYLEABLE_125_INDEX_29 = 29;
    public static final int STYLEABLE_125_INDEX_30 = 30;
    public static final int STYLEABLE_125_INDEX_31 = 31;
    public static final int STYLEABLE_125_INDEX_32 = 32;
    public static final int STYLEABLE_125_INDEX_33 = 33;
    public static final int STYLEABLE_125_INDEX_34 = 34;
    public static final int STYLEABLE_125_INDEX_35 = 35;
    public static final int STYLEABLE_125_INDEX_36 = 36;
    public static final int STYLEABLE_125_INDEX_37 = 37;
    public static final int STYLEABLE_125_INDEX_38 = 38;
    public static final int STYLEABLE_125_INDEX_39 = 39;
    public static final int STYLEABLE_125_INDEX_40 = 40;
    public static final int STYLEABLE_125_INDEX_41 = 41;
    public static final int STYLEABLE_125_INDEX_42 = 42;
    public static final int STYLEABLE_125_INDEX_43 = 43;
    public static final int STYLEABLE_125_INDEX_44 = 44;
    public static final int STYLEABLE_125_INDEX_45 = 45;
    public static final int STYLEABLE_125_INDEX_46 = 46;
    public static final int STYLEABLE_125_INDEX_47 = 47;
    public static final int STYLEABLE_125_INDEX_48 = 48;
    public static final int STYLEABLE_125_INDEX_49 = 49;
    public static final int STYLEABLE_125_INDEX_50 = 50;
    public static final int STYLEABLE_125_INDEX_51 = 51;
    public static final int STYLEABLE_125_INDEX_52 = 52;
    public static final int STYLEABLE_125_INDEX_53 = 53;
    public static final int STYLEABLE_125_INDEX_54 = 54;
    public static final int STYLEABLE_125_INDEX_55 = 55;
    public static final int STYLEABLE_125_INDEX_56 = 56;
    /**
     * The run resumes at 59. Positions 57 and 58 of STYLEABLE_125 hold 2130969653 and 2130969656,
     * and this class names neither. STYLEABLE_125_INDEX_59 selects 2130969732 and
     * STYLEABLE_125_INDEX_66 selects the last entry, 2130969763.
     */
    public static final int STYLEABLE_125_INDEX_59 = 59;
    public static final int STYLEABLE_125_INDEX_60 = 60;
    public static final int STYLEABLE_125_INDEX_61 = 61;
    public static final int STYLEABLE_125_INDEX_62 = 62;
    public static final int STYLEABLE_125_INDEX_63 = 63;
    public static final int STYLEABLE_125_INDEX_64 = 64;
    public static final int STYLEABLE_125_INDEX_65 = 65;
    public static final int STYLEABLE_125_INDEX_66 = 66;
    /**
     * STYLEABLE_126 has three entries: 0 selects 16842804, and 1 and 2 select 2130969039 and
     * 2130969040.
     */
    public static final int STYLEABLE_126_INDEX_0 = 0;
    public static final int STYLEABLE_126_INDEX_1 = 1;
    public static final int STYLEABLE_126_INDEX_2 = 2;
    /**
     * The arrays are not compile-time constants: they are created when the class is initialized
     * and then shared. final fixes only the reference, so elements stay writable, and a write is
     * seen by every reader. STYLEABLE_1 has 29 entries, positions 0 to 28, and 2130969025 is at
     * position 12.
     */
    public static final int[] STYLEABLE_1 = new int[]{2130968659, 2130968666, 2130968667, 2130968900, 2130968901,
            2130968902, 2130968903, 2130968904, 2130968905, 2130968945, 2130968988, 2130968989, 2130969025,
            2130969144, 2130969151, 2130969159, 2130969160, 2130969164, 2130969184, 2130969219, 2130969362,
            2130969499, 2130969577, 2130969596, 2130969597, 2130969756, 2130969760, 2130969897, 2130969910};
    /**
     * Single-entry array, so position 0 is the only valid index.
     */
    public static final int[] STYLEABLE_2 = new int[]{16842931};
    /**
     * Single entry, 16843071; STYLEABLE_25 holds the same value at its position 0.
     */
    public static final int[] STYLEABLE_3 = new int[]{16843071};
    /**
     * A blank final with no initializer here. Java requires exactly one assignment, which the
     * static block at the end makes. Because static initializers run in textual order, this field
     * is still null during the initialization of the fields above it.
     */
    public static final int[] STYLEABLE_4;
    /**
     * Six entries, five of which also appear in STYLEABLE_1 at other positions. For example,
     * 2130969144 is at position 3 here but at position 13 in STYLEABLE_1.
     */
    public static final int[] STYLEABLE_5 = new int[]{2130968659, 2130968666, 2130968823, 2130969144, 2130969760,
            2130969910};
    /**
     * Two entries: 2130969054 at position 0 and 2130969190 at position 1.
     */
    public static final int[] STYLEABLE_6 = new int[]{2130969054, 2130969190};
    /**
     * Eight entries; the smaller value 16842994 sits first, ahead of the seven 2130968726 and
     * larger values.
     */
    public static final int[] STYLEABLE_7 = new int[]{16842994, 2130968726, 2130968728, 2130969350, 2130969351,
            2130969493, 2130969691, 2130969705};
    /**
     * Holds the same six values, in the same order, as STYLEABLE_116, but the two are separate
     * array objects. == between them is false, Arrays.equals is true, and a write into one leaves
     * the other unchanged.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here, while STYLEABLE_10 and STYLEABLE_117 both hold it at
     * position 0.
     */
    public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Read through the STYLEABLE_11_INDEX constants; its eight entries match positions 0 to 7
     * exactly.
     */
    public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969025, 2130969055,
            2130969338, 2130969339, 2130969746};
    /**
     * Four entries, with no index constants in this class; valid positions are 0 to 3.
     */
    public static final int[] STYLEABLE_12 = new int[]{2130969739, 2130969740, 2130969742, 2130969743};
    /**
     * Read through STYLEABLE_13_INDEX_0 to _2, which cover its three entries.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130969333, 2130969334, 2130969335};
    public static final int[] STYLEABLE_14 = new int[]{16843033, 2130969728, 2130969895, 2130969896};
    public static final int[] STYLEABLE_15 = new int[]{16843074, 2130969890, 2130969891, 2130969892};
    public static final int[] STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * 22 entries, positions 0 to 21. 2130969119 is at position 16 here but at position 12 of
     * STYLEABLE_123, where STYLEABLE_123_INDEX_12 selects it.
     */
    public static final int[] STYLEABLE_17 = new int[]{16842804, 2130968651, 2130968652, 2130968653, 2130968654,
            2130968655, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011,
            2130969012, 2130969029, 2130969086, 2130969119, 2130969128, 2130969248, 2130969341, 2130969811,
            2130969866};
    /**
     * One of the longest arrays here; it has no index constants in this class, so any reader must
     * compute positions against this exact order.
     */
    public static final int[] STYLEABLE_18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968622, 2130968623,
            2130968624, 2130968625, 2130968650, 2130968697, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968730, 2130968731, 2130968770, 2130968780, 2130968836, 2130968837, 2130968838,
            2130968840, 2130968841, 2130968842, 2130968843, 2130968860, 2130968862, 2130968873, 2130968915,
            2130968979, 2130968984, 2130968985, 2130968994, 2130968999, 2130969016, 2130969017, 2130969021,
            2130969022, 2130969024, 2130969159, 2130969178, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
            2130969360, 2130969528, 2130969529, 2130969530, 2130969576, 2130969578, 2130969604, 2130969606,
            2130969607, 2130969608, 2130969640, 2130969645, 2130969647, 2130969648, 2130969716, 2130969717,
            2130969773, 2130969834, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841, 2130969842,
            2130969843, 2130969854, 2130969855, 2130969913, 2130969914, 2130969918, 2130969919, 2130969967,
            2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989,
            2130969990, 2130969991};
    /**
     * Twelve entries, matching STYLEABLE_19_INDEX_0 to _11.
     */
    public static final int[] STYLEABLE_19 = new int[]{2130968660, 2130968670, 2130968671, 2130968673, 2130968674,
            2130968675, 2130969161, 2130969162, 2130969437, 2130969507, 2130969965, 2130969966};
    public static final int[] STYLEABLE_20 = new int[]{16843065, 2130969149, 2130969185, 2130969454, 2130969680,
            2130969682, 2130969928, 2130969931, 2130969933};
    public static final int[] STYLEABLE_21 = new int[]{2130968668, 2130969025, 2130969072, 2130969073, 2130969074,
            2130969075, 2130969076, 2130969152, 2130969498, 2130969521, 2130969523, 2130969524};
    public static final int[] STYLEABLE_22 = new int[]{16843072, 2130969213};
    /**
     * 22 entries. Positions 13 to 19 repeat the seven values of STYLEABLE_57 in the same order, so
     * STYLEABLE_23_INDEX_13 and STYLEABLE_57 position 0 reach the same value.
     */
    public static final int[] STYLEABLE_23 = new int[]{16843039, 16843040, 16843840, 2130968668, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968690, 2130968691, 2130968692, 2130969137,
            2130969387, 2130969388, 2130969389, 2130969521, 2130969523, 2130969524, 2130969527, 2130969653,
            2130969656};
    public static final int[] STYLEABLE_24 = new int[]{2130968631};
    /**
     * Thirteen entries; 16843071 at position 0 equals the single entry of STYLEABLE_3.
     */
    public static final int[] STYLEABLE_25 = new int[]{16843071, 16843072, 2130968746, 2130968747, 2130968748,
            2130968750, 2130968751, 2130968752, 2130968906, 2130968907, 2130968909, 2130968910, 2130968912};
    /**
     * 42 entries: positions 0 to 6 hold the 168-range values, and positions 7 to 41 hold the
     * 2130968773 and larger values.
     */
    public static final int[] STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968773, 2130968774, 2130968778, 2130968779, 2130968781, 2130968782, 2130968783,
            2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968796,
            2130968797, 2130968798, 2130968800, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820,
            2130968821, 2130968822, 2130969041, 2130969150, 2130969165, 2130969170, 2130969622, 2130969653,
            2130969656, 2130969687, 2130969856, 2130969871};
    /**
     * Seven entries, matching STYLEABLE_27_INDEX_0 to _6.
     */
    public static final int[] STYLEABLE_27 = new int[]{2130968772, 2130968792, 2130968793, 2130968794, 2130969649,
            2130969706, 2130969708};
    public static final int[] STYLEABLE_28 = new int[]{2130969186, 2130969188, 2130969189};
    /**
     * Two entries, read through STYLEABLE_29_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_29 = new int[]{2130968812, 2130968815};
    /**
     * Three entries, read through STYLEABLE_30_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_30 = new int[]{2130968813, 2130969425, 2130969650};
    public static final int[] STYLEABLE_31 = new int[]{2130968827, 2130968828, 2130968829, 2130968913, 2130969057,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969071,
            2130969130, 2130969441, 2130969630, 2130969632, 2130969747, 2130969897, 2130969899, 2130969900,
            2130969907, 2130969912};
    public static final int[] STYLEABLE_32 = new int[]{2130969263, 2130969264};
    public static final int[] STYLEABLE_33 = new int[]{16843173, 16843551, 16844359, 2130968632, 2130969244};
    public static final int[] STYLEABLE_34 = new int[]{16843015, 2130968723, 2130968732, 2130968734};
    public static final int[] STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968637, 2130968638, 2130968679, 2130968680, 2130968681, 2130968765, 2130968895,
            2130968896, 2130969003, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969113,
            2130969114, 2130969115, 2130969116, 2130969117, 2130969140, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
            2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969337, 2130969487, 2130969488,
            2130969536, 2130969560, 2130969569, 2130969598, 2130969599, 2130969600, 2130969936, 2130969938,
            2130969940, 2130969972};
    public static final int[] STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679,
            2130968680, 2130968681, 2130968765, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808,
            2130968892, 2130968895, 2130968896, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969140, 2130969256, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969331,
            2130969337};
    public static final int[] STYLEABLE_37 = new int[]{2130968898, 2130969565};
    public static final int[] STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968637, 2130968638, 2130968679, 2130968680, 2130968681, 2130968765,
            2130968891, 2130968895, 2130968896, 2130968977, 2130969003, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969140,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326, 2130969337, 2130969487,
            2130969488, 2130969536, 2130969560, 2130969569, 2130969600, 2130969938, 2130969940};
    public static final int[] STYLEABLE_39 = new int[]{2130969243, 2130969745};
    public static final int[] STYLEABLE_40 = new int[]{16842931, 2130969260, 2130969261, 2130969262, 2130969311,
            2130969324, 2130969325};
    public static final int[] STYLEABLE_41 = new int[]{2130968648, 2130968939, 2130968940, 2130968941, 2130968942,
            2130968943, 2130968944, 2130968946, 2130968947, 2130968948, 2130969450};
    public static final int[] STYLEABLE_42 = new int[]{2130968646, 2130968647, 2130968676, 2130968835, 2130969008,
            2130969136, 2130969715, 2130969878};
    /**
     * One entry, 2130969025, the value found at position 3 of STYLEABLE_11 and position 12 of
     * STYLEABLE_1.
     */
    public static final int[] STYLEABLE_43 = new int[]{2130969025};
    public static final int[] STYLEABLE_44 = new int[]{2130968826, 2130969025, 2130969065, 2130969150, 2130969687,
            2130969701};
    /**
     * Two entries, read through STYLEABLE_45_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_45 = new int[]{2130968682, 2130968683};
    /**
     * 17 entries, positions 0 to 16, read through the STYLEABLE_46_INDEX constants.
     */
    public static final int[] STYLEABLE_46 = new int[]{16842766, 2130968668, 2130968669, 2130968696, 2130969025,
            2130969041, 2130969077, 2130969078, 2130969150, 2130969163, 2130969439, 2130969594, 2130969622,
            2130969653, 2130969656, 2130969687, 2130969958};
    /**
     * One entry, the same value as STYLEABLE_45 position 0.
     */
    public static final int[] STYLEABLE_47 = new int[]{2130968682};
    /**
     * Two entries, read through STYLEABLE_48_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_48 = new int[]{2130969230, 2130969342};
    public static final int[] STYLEABLE_49 = new int[]{2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126};
    public static final int[] STYLEABLE_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969118,
            2130969127, 2130969128, 2130969129, 2130969945};
    /**
     * Three entries, read through STYLEABLE_51_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_51 = new int[]{16843017, 16843264, 2130969131};
    /**
     * STYLEABLE_53 below is this array without its middle entry, so 16842961 is at position 2 here
     * and at position 1 there.
     */
    public static final int[] STYLEABLE_52 = new int[]{16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_53 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_55 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_56 = new int[]{2130968634, 2130968693, 2130968714, 2130968914, 2130968935,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969519, 2130969624, 2130969625, 2130969627,
            2130969974};
    /**
     * Seven entries, the same run that fills positions 13 to 19 of STYLEABLE_23.
     */
    public static final int[] STYLEABLE_57 = new int[]{2130969387, 2130969388, 2130969389, 2130969521, 2130969523,
            2130969524, 2130969527};
    public static final int[] STYLEABLE_58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968938, 2130969135, 2130969487,
            2130969489, 2130969936, 2130969938, 2130969940};
    /**
     * STYLEABLE_59 and STYLEABLE_61 share their first 16 entries and differ only in the last five.
     * 2130969976 is at position 16 here and at position 17 in STYLEABLE_61.
     */
    public static final int[] STYLEABLE_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968938, 2130969135, 2130969487, 2130969489, 2130969938,
            2130969940, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980};
    public static final int[] STYLEABLE_60 = new int[]{2130968938, 2130969003, 2130969135, 2130969241, 2130969489,
            2130969536, 2130969538, 2130969539, 2130969540, 2130969541, 2130969709, 2130969938};
    public static final int[] STYLEABLE_61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968938, 2130969135, 2130969487, 2130969489, 2130969938,
            2130969940, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979};
    public static final int[] STYLEABLE_62 = new int[]{2130969135, 2130969489, 2130969490, 2130969491, 2130969509,
            2130969511, 2130969512, 2130969942, 2130969943, 2130969944, 2130969969, 2130969970, 2130969971};
    public static final int[] STYLEABLE_63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968679, 2130968680, 2130968681, 2130968765, 2130968895, 2130968896,
            2130969140, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969312, 2130969313,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969326,
            2130969337, 2130969438, 2130969444, 2130969453, 2130969457};
    public static final int[] STYLEABLE_64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968989,
            2130968997, 2130969445, 2130969686};
    public static final int[] STYLEABLE_65 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_66 = new int[]{2130969183, 2130969187};
    public static final int[] STYLEABLE_67 = new int[]{16843436, 16843437};
    /**
     * Four entries, read through STYLEABLE_68_INDEX_0 to _3.
     */
    public static final int[] STYLEABLE_68 = new int[]{2130968661, 2130968662, 2130968663, 2130968664};
    public static final int[] STYLEABLE_69 = new int[]{2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
            2130969402};
    /**
     * Three entries, read through STYLEABLE_70_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_70 = new int[]{16843296, 2130969703, 2130969704};
    /**
     * 21 entries. The STYLEABLE_71_INDEX constants cover 0 to 16, 19 and 20.
     */
    public static final int[] STYLEABLE_71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968668, 2130968669, 2130968923, 2130969025, 2130969164, 2130969166, 2130969167, 2130969168,
            2130969171, 2130969172, 2130969622, 2130969653, 2130969656, 2130969748, 2130969749};
    /**
     * Three entries, read through STYLEABLE_72_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_72 = new int[]{2130968771, 2130969649, 2130969708};
    /**
     * Ten entries; the STYLEABLE_73_INDEX constants cover positions 1 to 4 and 6 to 9.
     */
    public static final int[] STYLEABLE_73 = new int[]{16843277, 2130968964, 2130968965, 2130968966, 2130968967,
            2130969505, 2130969605, 2130969993, 2130969994, 2130969995};
    /**
     * Ten entries, read through STYLEABLE_74_INDEX_0 to _9.
     */
    public static final int[] STYLEABLE_74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969211,
            2130969223, 2130969224, 2130969231, 2130969232, 2130969236};
    public static final int[] STYLEABLE_75 = new int[]{16843237, 2130968749, 2130968773, 2130968775, 2130968776,
            2130968777, 2130968778, 2130969622, 2130969653, 2130969656, 2130969741, 2130969748, 2130969749};
    /**
     * Three entries, read through STYLEABLE_76_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_76 = new int[]{2130968732, 2130968764, 2130969959};
    /**
     * Five entries; STYLEABLE_77_INDEX_0 to _3 reach the first four.
     */
    public static final int[] STYLEABLE_77 = new int[]{2130968990, 2130968995, 2130968996, 2130968998, 2130969249};
    /**
     * Two entries, read through STYLEABLE_78_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_78 = new int[]{2130968732, 2130969959};
    /**
     * Two entries, read through STYLEABLE_79_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_79 = new int[]{2130969653, 2130969656};
    /**
     * Three entries, read through STYLEABLE_80_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_80 = new int[]{16843958, 16844159, 2130969341};
    /**
     * Three entries, read through STYLEABLE_81_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_81 = new int[]{16842804, 16844159, 2130969341};
    /**
     * Two entries, read through STYLEABLE_82_INDEX_0 and _1.
     */
    public static final int[] STYLEABLE_82 = new int[]{2130968814, 2130969242};
    /**
     * Five entries, read through STYLEABLE_83_INDEX_0 to _4.
     */
    public static final int[] STYLEABLE_83 = new int[]{2130969363, 2130969365, 2130969498, 2130969757, 2130969898};
    public static final int[] STYLEABLE_84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968633, 2130968899, 2130969171, 2130969172, 2130969508, 2130969681, 2130969921};
    public static final int[] STYLEABLE_86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969593, 2130969750};
    public static final int[] STYLEABLE_87 = new int[]{2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
            2130969463};
    public static final int[] STYLEABLE_88 = new int[]{2130968637, 2130968638, 2130969003, 2130969486, 2130969488,
            2130969536, 2130969598, 2130969599, 2130969600, 2130969938};
    public static final int[] STYLEABLE_89 = new int[]{2130969510, 2130969513};
    public static final int[] STYLEABLE_90 = new int[]{2130968643, 2130968936, 2130969256, 2130969464, 2130969487,
            2130969688};
    public static final int[] STYLEABLE_91 = new int[]{2130968968, 2130969257};
    public static final int[] STYLEABLE_92 = new int[]{2130969807, 2130969808, 2130969809};
    public static final int[] STYLEABLE_93 = new int[]{16843093, 16843097, 16843173, 2130969386, 2130969653};
    public static final int[] STYLEABLE_94 = new int[]{2130968668, 2130969025, 2130969209, 2130969210, 2130969215,
            2130969216, 2130969220, 2130969221, 2130969222, 2130969234, 2130969235, 2130969236, 2130969247,
            2130969446};
    public static final int[] STYLEABLE_95 = new int[]{2130969143, 2130969218, 2130969447, 2130969521, 2130969527};
    public static final int[] STYLEABLE_96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968699,
            2130968995, 2130968996, 2130969014, 2130969025, 2130969143, 2130969210, 2130969212, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969233, 2130969236, 2130969237, 2130969446, 2130969653,
            2130969656, 2130969751, 2130969752, 2130969753, 2130969754, 2130969922};
    public static final int[] STYLEABLE_97 = new int[]{2130968811, 2130969805};
    public static final int[] STYLEABLE_98 = new int[]{2130968649, 2130969000, 2130969001, 2130969002, 2130969340,
            2130969434, 2130969443, 2130969492, 2130969503, 2130969515, 2130969623, 2130969723, 2130969724,
            2130969725, 2130969726, 2130969727, 2130969923, 2130969924, 2130969925};
    public static final int[] STYLEABLE_99 = new int[]{16843126, 16843465, 2130969518};
    public static final int[] STYLEABLE_100 = new int[]{2130969738};
    public static final int[] STYLEABLE_101 = new int[]{16842972, 16843551, 2130969299, 2130969487, 2130969972};
    /**
     * One entry, read through STYLEABLE_102_INDEX_0.
     */
    public static final int[] STYLEABLE_102 = new int[]{2130969425};
    public static final int[] STYLEABLE_103 = new int[]{2130969455, 2130969964};
    public static final int[] STYLEABLE_104 = new int[]{2130969520, 2130969526};
    public static final int[] STYLEABLE_105 = new int[]{16842948, 16842987, 16842993, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969258, 2130969621, 2130969714, 2130969729};
    public static final int[] STYLEABLE_106 = new int[]{2130969192};
    /**
     * One entry, read through STYLEABLE_107_INDEX_0.
     */
    public static final int[] STYLEABLE_107 = new int[]{2130968689};
    public static final int[] STYLEABLE_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968816,
            2130968890, 2130968970, 2130969138, 2130969173, 2130969255, 2130969601, 2130969602, 2130969638,
            2130969639, 2130969755, 2130969764, 2130969973};
    /**
     * Ten entries, read through STYLEABLE_109_INDEX_0 to _9.
     */
    public static final int[] STYLEABLE_109 = new int[]{2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
            2130968924, 2130968925, 2130968926, 2130968927, 2130968928};
    public static final int[] STYLEABLE_110 = new int[]{2130968906, 2130968907, 2130968908, 2130968909, 2130968910,
            2130968911, 2130968912, 2130969653, 2130969656, 2130969748, 2130969749};
    public static final int[] STYLEABLE_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487,
            2130969141, 2130969142, 2130969245, 2130969246, 2130969879, 2130969880, 2130969881, 2130969882,
            2130969883, 2130969887, 2130969888, 2130969889, 2130969893, 2130969928, 2130969929, 2130969930,
            2130969932};
    public static final int[] STYLEABLE_112 = new int[]{2130969711, 2130969712, 2130969713};
    /**
     * Eight entries, read through STYLEABLE_113_INDEX_0 to _7.
     */
    public static final int[] STYLEABLE_113 = new int[]{16843039, 2130968613, 2130968639, 2130968665, 2130968668,
            2130968669, 2130969025, 2130969435};
    public static final int[] STYLEABLE_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969577};
    public static final int[] STYLEABLE_115 = new int[]{16842960, 2130968897};
    /**
     * Same contents as STYLEABLE_8 but a distinct array object.
     */
    public static final int[] STYLEABLE_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_117 = new int[]{16843161};
    public static final int[] STYLEABLE_118 = new int[]{2130968971};
    public static final int[] STYLEABLE_119 = new int[]{16843044, 16843045, 16843074, 2130969690, 2130969722,
            2130969769, 2130969770, 2130969774, 2130969884, 2130969885, 2130969886, 2130969927, 2130969934,
            2130969935};
    /**
     * One entry, read through STYLEABLE_120_INDEX_0.
     */
    public static final int[] STYLEABLE_120 = new int[]{2130969959};
    public static final int[] STYLEABLE_121 = new int[]{16842754, 16842994, 16843087};
    /**
     * 26 entries, read through STYLEABLE_122_INDEX_0 to _25.
     */
    public static final int[] STYLEABLE_122 = new int[]{2130969777, 2130969778, 2130969779, 2130969780, 2130969781,
            2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789,
            2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797,
            2130969798, 2130969800, 2130969802, 2130969803, 2130969804};
    /**
     * 16 entries. The STYLEABLE_123_INDEX constants cover 0 to 10, 12 and 14.
     */
    public static final int[] STYLEABLE_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969119, 2130969128, 2130969811,
            2130969866};
    /**
     * One entry, read through STYLEABLE_124_INDEX_0.
     */
    public static final int[] STYLEABLE_124 = new int[]{2130969861};
    /**
     * 67 entries. The STYLEABLE_125_INDEX constants cover 0 to 56 and 59 to 66.
     */
    public static final int[] STYLEABLE_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709,
            2130968710, 2130968711, 2130968712, 2130968713, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968934, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969056,
            2130969145, 2130969146, 2130969147, 2130969148, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969562, 2130969563, 2130969564,
            2130969590, 2130969591, 2130969592, 2130969653, 2130969656, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969761, 2130969762, 2130969763};
    /**
     * Three entries, read through STYLEABLE_126_INDEX_0 to _2.
     */
    public static final int[] STYLEABLE_126 = new int[]{16842804, 2130969039, 2130969040};
    public static final int[] STYLEABLE_127 = new int[]{16842927, 16843072, 2130968725, 2130968824, 2130968825,
            2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130969362, 2130969364,
            2130969436, 2130969446, 2130969496, 2130969497, 2130969577, 2130969756, 2130969758, 2130969759,
            2130969897, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969908,
            2130969909};
    public static final int[] STYLEABLE_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968668};
    public static final int[] STYLEABLE_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969936};
    public static final int[] STYLEABLE_130 = new int[]{16842960, 2130968656, 2130968893, 2130968894, 2130969019,
            2130969257, 2130969484, 2130969536, 2130969730, 2130969937, 2130969939};
    public static final int[] STYLEABLE_131 = new int[]{2130968897, 2130969614, 2130969615, 2130969616, 2130969617};
    public static final int[] STYLEABLE_132 = new int[]{16842752, 16842970, 2130969522, 2130969525, 2130969876};
    public static final int[] STYLEABLE_133 = new int[]{16842964, 2130968668, 2130968669};
    /**
     * One entry; STYLEABLE_35, STYLEABLE_36 and STYLEABLE_63 also begin with 16842948.
     */
    public static final int[] STYLEABLE_134 = new int[]{16842948};
    /**
     * Three entries, the last array the field initializers create before the static block runs.
     */
    public static final int[] STYLEABLE_135 = new int[]{16842960, 16842994, 16842995};

    static {
        // Runs after every field initializer above, because static initialization follows textual
        // order. The empty array has length 0, so loops over it run zero times and any index
        // throws ArrayIndexOutOfBoundsException.
        STYLEABLE_4 = new int[0];
    }
}
