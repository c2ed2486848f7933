package app.proto;

/**
 * Style of a block. Declaration order differs from the wire numbers.
 */
public enum StyleType
        implements e2.Q_2 {
    /**
     * <code>TEXT_PLAIN_STYLE = 0;</code>
     */
    TEXT_PLAIN_STYLE(0),
    /**
     * <code>TEXT_H1_STYLE = 1;</code>
     */
    TEXT_H1_STYLE(1),
    /**
     * <code>TEXT_H2_STYLE = 2;</code>
     */
    TEXT_H2_STYLE(2),
    /**
     * <code>TEXT_H3_STYLE = 3;</code>
     */
    TEXT_H3_STYLE(3),
    /**
     * <code>TEXT_H4_STYLE = 39;</code>
     */
    TEXT_H4_STYLE(39),
    /**
     * <code>TEXT_H5_STYLE = 40;</code>
     */
    TEXT_H5_STYLE(40),
    /**
     * <code>TEXT_H6_STYLE = 41;</code>
     */
    TEXT_H6_STYLE(41),
    /**
     * <code>TEXT_CAPTION_STYLE = 47;</code>
     */
    TEXT_CAPTION_STYLE(47),
    /**
     * <code>TEXT_TITLE_STYLE = 48;</code>
     */
    TEXT_TITLE_STYLE(48),
    /**
     * <code>TEXT_CODE_STYLE = 4;</code>
     */
    TEXT_CODE_STYLE(4),
    /**
     * <code>LIST_BULLET_STYLE = 5;</code>
     */
    LIST_BULLET_STYLE(5),
    /**
     * <code>LIST_NUMBERED_STYLE = 6;</code>
     */
    LIST_NUMBERED_STYLE(6),
    /**
     * <code>LIST_CHECKLIST_STYLE = 7;</code>
     */
    LIST_CHECKLIST_STYLE(7),
    /**
     * <code>TABLE_BODY_STYLE = 8;</code>
     */
    TABLE_BODY_STYLE(8),
    /**
     * <code>TABLE_SPREADSHEET_STYLE = 13;</code>
     */
    TABLE_SPREADSHEET_STYLE(13),
    /**
     * <code>TABLE_ROW_STYLE = 9;</code>
     */
    TABLE_ROW_STYLE(9),
    /**
     * <code>TABLE_COL_STYLE = 10;</code>
     */
    TABLE_COL_STYLE(10),
    /**
     * <code>IMAGE_STYLE = 11;</code>
     */
    IMAGE_STYLE(11),
    /**
     * <code>FORMULA_STYLE = 12;</code>
     */
    FORMULA_STYLE(12),
    /**
     * <code>DEPRECATED_CHART_STYLE = 14;</code>
     */
    DEPRECATED_CHART_STYLE(14),
    /**
     * <code>TEXT_BLOCKQUOTE_STYLE = 16;</code>
     */
    TEXT_BLOCKQUOTE_STYLE(16),
    /**
     * <code>TEXT_PULL_QUOTE_STYLE = 17;</code>
     */
    TEXT_PULL_QUOTE_STYLE(17),
    /**
     * <code>HORIZONTAL_RULE_STYLE = 18;</code>
     */
    HORIZONTAL_RULE_STYLE(18),
    /**
     * <code>ELEMENT_BODY_STYLE = 19;</code>
     */
    ELEMENT_BODY_STYLE(19),
    /**
     * <code>ELEMENT_CHILD_STYLE = 20;</code>
     */
    ELEMENT_CHILD_STYLE(20),
    /**
     * <code>ELEMENT_BODY_STUB_STYLE = 25;</code>
     */
    ELEMENT_BODY_STUB_STYLE(25),
    /**
     * <code>LAYOUT_FLEXBOX_STYLE = 21;</code>
     */
    LAYOUT_FLEXBOX_STYLE(21),
    /**
     * <code>LAYOUT_GRID_STYLE = 23;</code>
     */
    LAYOUT_GRID_STYLE(23),
    /**
     * <code>SLIDE_STYLE = 22;</code>
     */
    SLIDE_STYLE(22),
    /**
     * <code>PRESENTATION_STYLE = 24;</code>
     */
    PRESENTATION_STYLE(24),
    /**
     * <code>LAYOUT_READER_NOTES_STYLE = 26;</code>
     */
    LAYOUT_READER_NOTES_STYLE(26),
    /**
     * <code>CHART_STYLE = 27;</code>
     */
    CHART_STYLE(27),
    /**
     * <code>LAYOUT_TABLE_STYLE = 28;</code>
     */
    LAYOUT_TABLE_STYLE(28),
    /**
     * <code>SHAPE_STYLE = 29;</code>
     */
    SHAPE_STYLE(29),
    /**
     * <code>FEEDBACK_STICKER_STYLE = 30;</code>
     */
    FEEDBACK_STICKER_STYLE(30),
    /**
     * <code>LIVE_CHART_STYLE = 31;</code>
     */
    LIVE_CHART_STYLE(31),
    /**
     * <code>TASK_STYLE = 32;</code>
     */
    TASK_STYLE(32),
    /**
     * <code>VIDEO_STYLE = 33;</code>
     */
    VIDEO_STYLE(33),
    /**
     * <code>LAYOUT_REFERENCED_STYLE = 35;</code>
     */
    LAYOUT_REFERENCED_STYLE(35),
    /**
     * <code>AUDIO_STYLE = 37;</code>
     */
    AUDIO_STYLE(37),
    /**
     * <code>PAGE_BREAK_STYLE = 38;</code>
     */
    PAGE_BREAK_STYLE(38),
    /**
     * <code>LINK_UNFURL_CARD_STYLE = 44;</code>
     */
    LINK_UNFURL_CARD_STYLE(44),
    /**
     * <code>CAPTIONED_IMAGE_CONTAINER_STYLE = 46;</code>
     */
    CAPTIONED_IMAGE_CONTAINER_STYLE(46),
    /**
     * Wire numbers run from 0 to 48 with gaps. A new constant needs a number not used yet, because
     * a repeated number would give forNumber two identical case labels, which does not compile.
     */
    ;

    private static final e2.w_2.b_2
            VALUE_MAP = new e2.w_2.b_2() {};

    /**
     * VALUES follows declaration order, not wire numbers, so it must not be indexed by a wire
     * number. For example, VALUES[4] is TEXT_H4_STYLE, whose number is 39.
     */
    private static final StyleType[] VALUES;

    static {
        VALUES = values();
    }

    /**
     * This is fixed per constant and is the number written on the wire. ordinal() follows
     * declaration order instead and stops matching it from TEXT_H4_STYLE onward.
     */
    private final int number;

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     */
    public static StyleType valueOf(int value) {
        // This overloads the String valueOf that every enum has. It never throws and returns null
        // for a number that has no constant.
        return forNumber(value);
    }

    StyleType(int number) {
        this.number = number;
    }

    @Override
    public final int a() {
            return number;
        }

    /**
     * @return the value with the given wire number, or null if there is none.
     */
    public static StyleType forNumber(int value) {
            // Each wire number needs exactly one case here; a constant added without a case would
            // decode as null. Numbers with no constant, such as 15, 34, 36, 42, 43, 45 or any
            // negative value, fall through to the default.
            switch (value) {
                case 0: return TEXT_PLAIN_STYLE;
                case 1: return TEXT_H1_STYLE;
                case 2: return TEXT_H2_STYLE;
                case 3: return TEXT_H3_STYLE;
                case 39: return TEXT_H4_STYLE;
                case 40: return TEXT_H5_STYLE;
                case 41: return TEXT_H6_STYLE;
                case 47: return TEXT_CAPTION_STYLE;
                case 48: return TEXT_TITLE_STYLE;
                case 4: return TEXT_CODE_STYLE;
                case 5: return LIST_BULLET_STYLE;
                case 6: return LIST_NUMBERED_STYLE;
                case 7: return LIST_CHECKLIST_STYLE;
                case 8: return TABLE_BODY_STYLE;
                case 13: return TABLE_SPREADSHEET_STYLE;
                case 9: return TABLE_ROW_STYLE;
                case 10: return TABLE_COL_STYLE;
                case 11: return IMAGE_STYLE;
                case 12: return FORMULA_STYLE;
                case 14: return DEPRECATED_CHART_STYLE;
                case 16: return TEXT_BLOCKQUOTE_STYLE;
                case 17: return TEXT_PULL_QUOTE_STYLE;
                case 18: return HORIZONTAL_RULE_STYLE;
                case 19: return ELEMENT_BODY_STYLE;
                case 20: return ELEMENT_CHILD_STYLE;
                case 25: return ELEMENT_BODY_STUB_STYLE;
                case 21: return LAYOUT_FLEXBOX_STYLE;
                case 23: return LAYOUT_GRID_STYLE;
                case 22: return SLIDE_STYLE;
                case 24: return PRESENTATION_STYLE;
                case 26: return LAYOUT_READER_NOTES_STYLE;
                case 27: return CHART_STYLE;
                case 28: return LAYOUT_TABLE_STYLE;
                case 29: return SHAPE_STYLE;
                case 30: return FEEDBACK_STICKER_STYLE;
                case 31: return LIVE_CHART_STYLE;
                case 32: return TASK_STYLE;
                case 33: return VIDEO_STYLE;
                case 35: return LAYOUT_REFERENCED_STYLE;
                case 37: return AUDIO_STYLE;
                case 38: return PAGE_BREAK_STYLE;
                case 44: return LINK_UNFURL_CARD_STYLE;
                case 46: return CAPTIONED_IMAGE_CONTAINER_STYLE;
                // Callers must handle null, since an unknown number gets null back rather than an
                // exception.
                default: return null;
            }
        }

}
