/*
 * Collects dimension resource ids for code that sizes views. The id_ fields hold numbers fixed in
 * the source, and the final named fields copy R.dimen values when the class is initialized. Every
 * named field reads R.dimen, so each one is an id to pass to a Resources dimension getter, not a
 * size in pixels. The class is abstract and has no methods, and nothing in it links an id_ field
 * to a named one.
 */
package app.config;

import com.syrovio.quip.R;

// Resource ids, named by their hexadecimal value.
public abstract class DimenIds {

    /**
     * These literals are not read from R, so they keep these values unless edited here. Because
     * they are not final, they cannot appear as switch case labels. Worked check: 0x7f070000 is
     * 2131165184, and adding 0xf6 (246) gives 2131165430.
     */
    public static int id_7f0700f6 = 2131165430;

    public static int id_7f0700f7 = 2131165431;

    public static int id_7f0700f8 = 2131165432;

    public static int id_7f07010a = 2131165450;

    public static int id_7f07010b = 2131165451;

    public static int id_7f07011c = 2131165468;

    public static int id_7f07011d = 2131165469;

    public static int id_7f070124 = 2131165476;

    public static int id_7f070126 = 2131165478;

    public static int id_7f07012c = 2131165484;

    public static int id_7f07012e = 2131165486;

    public static int id_7f070137 = 2131165495;

    public static int id_7f070138 = 2131165496;

    public static int id_7f0701ea = 2131165674;

    public static int id_7f0701f5 = 2131165685;

    public static int id_7f070211 = 2131165713;

    public static int id_7f070212 = 2131165714;

    public static int id_7f070213 = 2131165715;

    public static int id_7f070214 = 2131165716;

    public static int id_7f070215 = 2131165717;

    public static int id_7f070216 = 2131165718;

    public static int id_7f070217 = 2131165719;

    public static int id_7f070218 = 2131165720;

    public static int id_7f07021e = 2131165726;

    public static int id_7f07021f = 2131165727;

    public static int id_7f070220 = 2131165728;

    /**
     * From here down to id_7f07005d, the list alternates between the low 0x7f07005x range and the
     * 0x7f0702xx range. The fields are therefore not in numeric order, so look one up by name, not
     * by position.
     */
    public static int id_7f070054 = 2131165268;

    public static int id_7f070228 = 2131165736;

    public static int id_7f070055 = 2131165269;

    public static int id_7f07022a = 2131165738;

    public static int id_7f070056 = 2131165270;

    public static int id_7f07022c = 2131165740;

    public static int id_7f070058 = 2131165272;

    public static int id_7f070254 = 2131165780;

    public static int id_7f07005a = 2131165274;

    public static int id_7f070255 = 2131165781;

    public static int id_7f07005c = 2131165276;

    public static int id_7f07025f = 2131165791;

    public static int id_7f07005d = 2131165277;

    /**
     * Below this point the low range runs upward in numeric order, with gaps where no field
     * exists, such as 0x7f070065.
     */
    public static int id_7f070060 = 2131165280;

    public static int id_7f070061 = 2131165281;

    public static int id_7f070062 = 2131165282;

    public static int id_7f070063 = 2131165283;

    public static int id_7f070064 = 2131165284;

    public static int id_7f070066 = 2131165286;

    public static int id_7f07006b = 2131165291;

    public static int id_7f07006f = 2131165295;

    public static int id_7f07007c = 2131165308;

    public static int id_7f07007d = 2131165309;

    public static int id_7f0700cd = 2131165389;

    public static int id_7f0700ce = 2131165390;

    public static int id_7f0700cf = 2131165391;

    public static int id_7f0700d6 = 2131165398;

    public static int id_7f0700d7 = 2131165399;

    public static int id_7f0700de = 2131165406;

    public static int id_7f0700df = 2131165407;

    public static int id_7f0700e1 = 2131165409;

    /**
     * This field continues the run just above it; in numeric terms it falls directly before
     * id_7f0700f6 at the top of the table.
     */
    public static int id_7f0700f5 = 2131165429;

    // Names the code reads, pointing at the resources.
    public static final int ROW_PADDING = R.dimen.ROW_PADDING;
    public static final int ROW_SPACING = R.dimen.ROW_SPACING;
    public static final int THUMB_HEIGHT_RES = R.dimen.THUMB_HEIGHT_RES;
    public static final int THUMB_WIDTH_RES = R.dimen.THUMB_WIDTH_RES;
    public static final int activityLogWidth = R.dimen.activityLogWidth;
    public static final int avatarSize = R.dimen.avatarSize;
    public static final int avatarSpacing = R.dimen.avatarSpacing;
    /**
     * avatar_size reads R.dimen.avatar_size and avatarSize reads R.dimen.avatarSize, two separate
     * entries, so changing one size leaves the other as it was; cardAvatarSize is a third.
     */
    public static final int avatar_size = R.dimen.avatar_size;
    public static final int banner_height = R.dimen.banner_height;
    public static final int borderWidth = R.dimen.borderWidth;
    /**
     * The three bubble paddings are separate resources for bottom, horizontal and top; no bubble
     * start or end value exists among these fields.
     */
    public static final int bubblePaddingBottom = R.dimen.bubblePaddingBottom;
    public static final int bubblePaddingHorizontal = R.dimen.bubblePaddingHorizontal;
    public static final int bubblePaddingTop = R.dimen.bubblePaddingTop;
    public static final int cardPadding = R.dimen.cardPadding;
    public static final int dimenHorizontal = R.dimen.dimenHorizontal;
    public static final int dimenTop = R.dimen.dimenTop;
    public static final int dimenVertical = R.dimen.dimenVertical;
    public static final int emojiGridMargin = R.dimen.emojiGridMargin;
    public static final int emojiItemSpacing = R.dimen.emojiItemSpacing;
    public static final int emojiTextSize = R.dimen.emojiTextSize;
    public static final int gap = R.dimen.gap;
    public static final int gridColumnWidth = R.dimen.gridColumnWidth;
    public static final int itemHeight = R.dimen.itemHeight;
    public static final int itemPadding = R.dimen.itemPadding;
    public static final int listBottomPadding = R.dimen.listBottomPadding;
    public static final int messagePaddingStart = R.dimen.messagePaddingStart;
    /**
     * message_input_padding, message_padding and messagePaddingStart are three distinct resources
     * despite their similar names.
     */
    public static final int message_input_padding = R.dimen.message_input_padding;
    public static final int message_padding = R.dimen.message_padding;
    /**
     * Each of the five pad entries reads its own resource; padNestedInner is not computed from
     * padNested or padInner.
     */
    public static final int padInner = R.dimen.padInner;
    public static final int padNested = R.dimen.padNested;
    public static final int padNestedInner = R.dimen.padNestedInner;
    public static final int padOuter = R.dimen.padOuter;
    public static final int padSide = R.dimen.padSide;
    public static final int plainPaddingHorizontal = R.dimen.plainPaddingHorizontal;
    public static final int popupInset = R.dimen.popupInset;
    public static final int progressBarSize = R.dimen.progressBarSize;
    public static final int promptPaddingStart = R.dimen.promptPaddingStart;
    public static final int promptPaddingTop = R.dimen.promptPaddingTop;
    /**
     * There are four reactionChips entries: one inset from the message and three paddings for end,
     * start and top, with no bottom padding among them.
     */
    public static final int reactionChipsMessageInset = R.dimen.reactionChipsMessageInset;
    public static final int reactionChipsPaddingEnd = R.dimen.reactionChipsPaddingEnd;
    public static final int reactionChipsPaddingStart = R.dimen.reactionChipsPaddingStart;
    public static final int reactionChipsPaddingTop = R.dimen.reactionChipsPaddingTop;
    public static final int sidePadding = R.dimen.sidePadding;
    public static final int sliceHeight = R.dimen.sliceHeight;
    public static final int smallSpacing = R.dimen.smallSpacing;
    public static final int stackStep = R.dimen.stackStep;
    public static final int tabDividerWidth = R.dimen.tabDividerWidth;
    public static final int tabHeight = R.dimen.tabHeight;
    public static final int tabMargin = R.dimen.tabMargin;
    public static final int thumbnailCornerRadius = R.dimen.thumbnailCornerRadius;
    public static final int thumbnailSize = R.dimen.thumbnailSize;
    public static final int toolbarHeight = R.dimen.toolbarHeight;
    public static final int typingIndicatorActivePaddingTop = R.dimen.typingIndicatorActivePaddingTop;
    public static final int typingIndicatorPadding = R.dimen.typingIndicatorPadding;
    public static final int typingIndicatorPaddingBottom = R.dimen.typingIndicatorPaddingBottom;
    /**
     * From here to the end, the names come after typingIndicatorPaddingBottom and break the
     * character-code order of the list above. Scan the whole list before adding a name that may
     * already exist.
     */
    public static final int cardHorizontalPadding = R.dimen.cardHorizontalPadding;
    public static final int cardAvatarSize = R.dimen.cardAvatarSize;
    public static final int cardAvatarMargin = R.dimen.cardAvatarMargin;
    public static final int spacerInset = R.dimen.spacerInset;
    public static final int imageCornerRadius = R.dimen.imageCornerRadius;
    /**
     * avatarMargin and cardAvatarMargin are separate resources, just as avatarSize and
     * cardAvatarSize are.
     */
    public static final int avatarMargin = R.dimen.avatarMargin;
    public static final int cardTopPadding = R.dimen.cardTopPadding;
}
