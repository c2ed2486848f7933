package com.syrovio.docs.activity;

import com.google.common.collect.Lists;
import com.syrovio.proto.autocomplete;

import java.util.EnumSet;

public enum TagType {
    /**
     * ALL covers every type in DOCUMENTS and USERS, plus COMMAND.
     */
    ALL(autocomplete.Type.CHANNEL, autocomplete.Type.COMMAND, autocomplete.Type.CONTACT,
            autocomplete.Type.CURRENT_USER, autocomplete.Type.FOLDER, autocomplete.Type.GROUP_CHAT,
            autocomplete.Type.THREAD),
    DOCUMENTS(autocomplete.Type.CHANNEL, autocomplete.Type.FOLDER, autocomplete.Type.GROUP_CHAT,
            autocomplete.Type.THREAD),
    USERS(autocomplete.Type.CONTACT, autocomplete.Type.CURRENT_USER);

    private final autocomplete.Type[] _types;

    private TagType(autocomplete.Type ... types) {
        _types = types;
    }

    EnumSet<autocomplete.Type> toEnumSet() {
        // EnumSet.copyOf throws on an empty collection, so every constant must list at least one
        // type.
        return EnumSet.copyOf(Lists.newArrayList(_types));
    }

 /**
 * A Span for the '@' character so we can interpret what search should be performed.
 */
    static class TagSpan {
      public final TagType tagType;
      public TagSpan(TagType tagType) {
        this.tagType = tagType;
      }
    }
}
