/*
 * Defines RankingFeature, an enum that ties each constant to a fixed integer code, and builds a
 * static descriptor for the enclosing class. Codes 0 through 33 are each used exactly once, but
 * not in declaration order, so a() and ordinal() differ for 27 of the 34 constants. forNumber maps
 * codes with a switch rather than by position. The descriptor field is initialized first, and the
 * static block then passes it to u together with a registry holding DescriptorBuilder.extension.
 */
package app.proto;

import options.DescriptorBuilder;

public abstract class RankingFeatures {
  public static enum RankingFeature
      implements e2.Q_2 {
    FULL_TEXT_THREAD_AFFINITY(0),
    FULL_TEXT_LOG10_THREAD_AFFINITY(1),
    /**
     * Declared third, at ordinal 2, yet it carries code 28; codes 29 to 33 further down match
     * their ordinals again.
     */
    FULL_TEXT_MAX1_THREAD_AFFINITY(28),
    FULL_TEXT_ELASTICSEARCH_SCORE(2),
    FULL_TEXT_FRACTION_TOKENS_MATCHING(3),
    FULL_TEXT_FRACTION_TOKENS_MATCHING_IN_ES_DOCUMENT(4),
    FULL_TEXT_PHRASE_MATCH_SCORE(5),
    FT_SNIPPET_FRACTION_TOKENS_MATCHING(6),
    FT_SNIPPET_ES_DOC_TYPE_IS_SECTION(7),
    FT_SNIPPET_ES_DOC_TYPE_IS_MESSAGE(8),
    FT_SNIPPET_ES_DOC_ELASTICSEARCH_SCORE(17),
    FT_SNIPPET_PHRASE_MATCH_SCORE(24),
    FULL_TEXT_SECONDS_SINCE_CHILD_UPDATED(9),
    FULL_TEXT_LOG10_SECONDS_SINCE_CHILD_UPDATED(10),
    FULL_TEXT_SECONDS_SINCE_THREAD_ACTIVITY(11),
    FULL_TEXT_LOG10_SECONDS_SINCE_THREAD_ACTIVITY(12),
    FULL_TEXT_NUMBER_OF_SECTION_DOCUMENTS(13),
    FULL_TEXT_NUMBER_OF_DOCUMENT_DOCUMENTS(14),
    FULL_TEXT_NUMBER_OF_MESSAGE_DOCUMENTS(15),
    FULL_TEXT_NUMBER_OF_DIFF_DOCUMENTS(16),
    FULL_TEXT_NUMBER_SELF_AUTHOR_HITS(18),
    FULL_TEXT_THREAD_MEMBER_COUNT(19),
    FULL_TEXT_THREAD_CLASS_DOCUMENT(20),
    FULL_TEXT_THREAD_CLASS_TWO_PERSON_CHAT(21),
    FULL_TEXT_THREAD_CLASS_GROUP_CHAT(22),
    FULL_TEXT_THREAD_CLASS_CHANNEL(23),
    FULL_TEXT_COUNT_SECTIONS_STYLE_H1_STYLE(25),
    FULL_TEXT_COUNT_SECTIONS_STYLE_H2_STYLE(26),
    FULL_TEXT_COUNT_SECTIONS_STYLE_H3_STYLE(27),
    FULL_TEXT_GLOBAL_THREAD_AFFINITY(29),
    FULL_TEXT_SECONDS_SINCE_SELF_LAST_EDIT(30),
    FULL_TEXT_SECONDS_SINCE_SELF_LAST_MESSAGE(31),
    FULL_TEXT_SECONDS_SINCE_SELF_LAST_OPEN(32),
    FULL_TEXT_SECONDS_SINCE_LAST_OVERALL_ACTIVITY(33),
    ;
    
    @Override
    public final int a() {
      return value;
    }

    
    /**
     * Switches on the code itself, so declaration order does not matter: forNumber(28) returns
     * FULL_TEXT_MAX1_THREAD_AFFINITY and forNumber(2) returns FULL_TEXT_ELASTICSEARCH_SCORE. Any
     * code outside 0 to 33, such as -1 or 34, gives null.
     */
    public static RankingFeature forNumber(int value) {
      switch (value) {
        case 0: return FULL_TEXT_THREAD_AFFINITY;
        case 1: return FULL_TEXT_LOG10_THREAD_AFFINITY;
        case 28: return FULL_TEXT_MAX1_THREAD_AFFINITY;
        case 2: return FULL_TEXT_ELASTICSEARCH_SCORE;
        case 3: return FULL_TEXT_FRACTION_TOKENS_MATCHING;
        case 4: return FULL_TEXT_FRACTION_TOKENS_MATCHING_IN_ES_DOCUMENT;
        case 5: return FULL_TEXT_PHRASE_MATCH_SCORE;
        case 6: return FT_SNIPPET_FRACTION_TOKENS_MATCHING;
        case 7: return FT_SNIPPET_ES_DOC_TYPE_IS_SECTION;
        case 8: return FT_SNIPPET_ES_DOC_TYPE_IS_MESSAGE;
        case 17: return FT_SNIPPET_ES_DOC_ELASTICSEARCH_SCORE;
        case 24: return FT_SNIPPET_PHRASE_MATCH_SCORE;
        case 9: return FULL_TEXT_SECONDS_SINCE_CHILD_UPDATED;
        case 10: return FULL_TEXT_LOG10_SECONDS_SINCE_CHILD_UPDATED;
        case 11: return FULL_TEXT_SECONDS_SINCE_THREAD_ACTIVITY;
        case 12: return FULL_TEXT_LOG10_SECONDS_SINCE_THREAD_ACTIVITY;
        case 13: return FULL_TEXT_NUMBER_OF_SECTION_DOCUMENTS;
        case 14: return FULL_TEXT_NUMBER_OF_DOCUMENT_DOCUMENTS;
        case 15: return FULL_TEXT_NUMBER_OF_MESSAGE_DOCUMENTS;
        case 16: return FULL_TEXT_NUMBER_OF_DIFF_DOCUMENTS;
        case 18: return FULL_TEXT_NUMBER_SELF_AUTHOR_HITS;
        case 19: return FULL_TEXT_THREAD_MEMBER_COUNT;
        case 20: return FULL_TEXT_THREAD_CLASS_DOCUMENT;
        case 21: return FULL_TEXT_THREAD_CLASS_TWO_PERSON_CHAT;
        case 22: return FULL_TEXT_THREAD_CLASS_GROUP_CHAT;
        case 23: return FULL_TEXT_THREAD_CLASS_CHANNEL;
        case 25: return FULL_TEXT_COUNT_SECTIONS_STYLE_H1_STYLE;
        case 26: return FULL_TEXT_COUNT_SECTIONS_STYLE_H2_STYLE;
        case 27: return FULL_TEXT_COUNT_SECTIONS_STYLE_H3_STYLE;
        case 29: return FULL_TEXT_GLOBAL_THREAD_AFFINITY;
        case 30: return FULL_TEXT_SECONDS_SINCE_SELF_LAST_EDIT;
        case 31: return FULL_TEXT_SECONDS_SINCE_SELF_LAST_MESSAGE;
        case 32: return FULL_TEXT_SECONDS_SINCE_SELF_LAST_OPEN;
        case 33: return FULL_TEXT_SECONDS_SINCE_LAST_OVERALL_ACTIVITY;
        default: return null;
      }
    }

    private static final e2.w_2.b_2
        VALUE_MAP =
        new e2.w_2.b_2() {};

    public static RankingFeature valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Holds the constants in declaration order, so it cannot be indexed by code: VALUES[2] is
     * FULL_TEXT_MAX1_THREAD_AFFINITY, whose code is 28.
     */
    private static final RankingFeature[] VALUES = values();

    private final int value;

    private RankingFeature(int value) {
      this.value = value;
    }
    
  }

  /**
   * Built with DescriptorBuilder's descriptor as its only dependency; static initializers run in
   * text order, so this field is set before the static block below reads it.
   */
  private static e2.k_2.h_2 descriptor =
      e2.k_2.h_2.t(new String[]{""},
          new e2.k_2.h_2[]{DescriptorBuilder.getDescriptor()});
  static {
    // The registry gets DescriptorBuilder.extension before it is handed to u together with the
    // already built descriptor.
    e2.o_2 registry = e2.o_2.i();
    registry.e(DescriptorBuilder.extension);
    e2.k_2.h_2.u(descriptor, registry);
    DescriptorBuilder.getDescriptor();
  }
  public static
      e2.k_2.h_2
      getDescriptor() {
    return descriptor;
  }
}
