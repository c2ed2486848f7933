/*
 * Defines two protobuf-lite enums, Timing and Metric, that give each named client performance
 * timing point or metric a fixed integer number for serialization. Each constant is built from its
 * declaration position and its number, and keeps only the number, which getNumber returns. The
 * static valueOf(int) maps a number back to a constant through a switch and returns null when no
 * constant has that number. Each enum's internal value map delegates to valueOf, so a lookup
 * through the map and a direct call give the same answer. Every number is written three times per
 * enum: in the constructor call, in the matching _VALUE constant and in a switch case, and the
 * three must agree.
 */
package com.syrovio.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

/**
 * Holder class with only static members and nested enums; the private constructor below keeps it
 * from being instantiated.
 */
public final class clientperf {
    private clientperf() {}
    /**
     * The body is empty, so no extensions are added and the registry passed in, even null, is left
     * untouched and no exception is thrown.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf enum {@code Timing}
     */
    public enum Timing
            implements Internal.EnumLite {
        /** <code>NAVIGATION_START = 0;</code> */
        NAVIGATION_START(0, 0),
        /** <code>DOM_LOADING = 1;</code> */
        DOM_LOADING(1, 1),
        /** <code>AJAX_LOAD_PAGE_START = 2;</code> */
        AJAX_LOAD_PAGE_START(2, 2),
        /** <code>AJAX_LOAD_PAGE_END = 3;</code> */
        AJAX_LOAD_PAGE_END(3, 3),
        /** <code>FOLDER_PAGE_FIRST_PAINT = 4;</code> */
        FOLDER_PAGE_FIRST_PAINT(4, 4),
        /** <code>DESKTOP_INITIALIZE_FIRST_PAINT = 5;</code> */
        DESKTOP_INITIALIZE_FIRST_PAINT(5, 5),
        /** <code>MOBILE_APP_START = 13;</code> */
        MOBILE_APP_START(6, 13),
        /** <code>MOBILE_APP_INTERACTIVE = 14;</code> */
        MOBILE_APP_INTERACTIVE(7, 14),
        /** <code>MOBILE_APP_DISPLAYED = 16;</code> */
        MOBILE_APP_DISPLAYED(8, 16),
        /** <code>MOBILE_DOCUMENT_LOAD_START = 15;</code> */
        MOBILE_DOCUMENT_LOAD_START(9, 15),
        /** <code>MOBILE_DOCUMENT_PBLITE_START = 21;</code> */
        MOBILE_DOCUMENT_PBLITE_START(10, 21),
        /** <code>MOBILE_DOCUMENT_PBLITE_END = 22;</code> */
        MOBILE_DOCUMENT_PBLITE_END(11, 22),
        /** <code>JS_INITIALIZE_START = 6;</code> */
        JS_INITIALIZE_START(12, 6),
        /** <code>JS_INITIALIZE_END = 7;</code> */
        JS_INITIALIZE_END(13, 7),
        /** <code>EDITOR_LOAD_START = 8;</code> */
        EDITOR_LOAD_START(14, 8),
        /** <code>EDITOR_LOAD_END = 9;</code> */
        EDITOR_LOAD_END(15, 9),
        /** <code>EDITOR_LOAD_FIRST_PAINT = 10;</code> */
        EDITOR_LOAD_FIRST_PAINT(16, 10),
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_START = 17;</code> */
        EDITOR_LOAD_INCREMENTAL_CHUNK_START(17, 17),
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_END = 18;</code> */
        EDITOR_LOAD_INCREMENTAL_CHUNK_END(18, 18),
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT = 23;</code> */
        EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT(19, 23),
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT_START = 19;</code> */
        EDITOR_LOAD_INCREMENTAL_SPLIT_START(20, 19),
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT_END = 20;</code> */
        EDITOR_LOAD_INCREMENTAL_SPLIT_END(21, 20),
        /** <code>EDITOR_LOAD_COMPLETE_FIRST_PAINT = 24;</code> */
        EDITOR_LOAD_COMPLETE_FIRST_PAINT(22, 24),
        /** <code>WEBSOCKET_CONNECT_START = 11;</code> */
        WEBSOCKET_CONNECT_START(23, 11),
        /** <code>WEBSOCKET_CONNECT_END = 12;</code> */
        WEBSOCKET_CONNECT_END(24, 12),
        /**
         * Declaration order differs from numeric order here: the mobile constants numbered 13 to
         * 16, 21 and 22 sit between numbers 5 and 6, so a constant's position in this list cannot
         * be derived from its number, or the reverse.
         */
        ;
        /** <code>NAVIGATION_START = 0;</code> */
        public static final int NAVIGATION_START_VALUE = 0;
        /** <code>DOM_LOADING = 1;</code> */
        public static final int DOM_LOADING_VALUE = 1;
        /** <code>AJAX_LOAD_PAGE_START = 2;</code> */
        public static final int AJAX_LOAD_PAGE_START_VALUE = 2;
        /** <code>AJAX_LOAD_PAGE_END = 3;</code> */
        public static final int AJAX_LOAD_PAGE_END_VALUE = 3;
        /** <code>FOLDER_PAGE_FIRST_PAINT = 4;</code> */
        public static final int FOLDER_PAGE_FIRST_PAINT_VALUE = 4;
        /** <code>DESKTOP_INITIALIZE_FIRST_PAINT = 5;</code> */
        public static final int DESKTOP_INITIALIZE_FIRST_PAINT_VALUE = 5;
        /** <code>MOBILE_APP_START = 13;</code> */
        public static final int MOBILE_APP_START_VALUE = 13;
        /** <code>MOBILE_APP_INTERACTIVE = 14;</code> */
        public static final int MOBILE_APP_INTERACTIVE_VALUE = 14;
        /** <code>MOBILE_APP_DISPLAYED = 16;</code> */
        public static final int MOBILE_APP_DISPLAYED_VALUE = 16;
        /** <code>MOBILE_DOCUMENT_LOAD_START = 15;</code> */
        public static final int MOBILE_DOCUMENT_LOAD_START_VALUE = 15;
        /** <code>MOBILE_DOCUMENT_PBLITE_START = 21;</code> */
        public static final int MOBILE_DOCUMENT_PBLITE_START_VALUE = 21;
        /** <code>MOBILE_DOCUMENT_PBLITE_END = 22;</code> */
        public static final int MOBILE_DOCUMENT_PBLITE_END_VALUE = 22;
        /** <code>JS_INITIALIZE_START = 6;</code> */
        public static final int JS_INITIALIZE_START_VALUE = 6;
        /** <code>JS_INITIALIZE_END = 7;</code> */
        public static final int JS_INITIALIZE_END_VALUE = 7;
        /** <code>EDITOR_LOAD_START = 8;</code> */
        public static final int EDITOR_LOAD_START_VALUE = 8;
        /** <code>EDITOR_LOAD_END = 9;</code> */
        public static final int EDITOR_LOAD_END_VALUE = 9;
        /** <code>EDITOR_LOAD_FIRST_PAINT = 10;</code> */
        public static final int EDITOR_LOAD_FIRST_PAINT_VALUE = 10;
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_START = 17;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_CHUNK_START_VALUE = 17;
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_END = 18;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_CHUNK_END_VALUE = 18;
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT = 23;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT_VALUE = 23;
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT_START = 19;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_SPLIT_START_VALUE = 19;
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT_END = 20;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_SPLIT_END_VALUE = 20;
        /** <code>EDITOR_LOAD_COMPLETE_FIRST_PAINT = 24;</code> */
        public static final int EDITOR_LOAD_COMPLETE_FIRST_PAINT_VALUE = 24;
        /** <code>WEBSOCKET_CONNECT_START = 11;</code> */
        public static final int WEBSOCKET_CONNECT_START_VALUE = 11;
        /** <code>WEBSOCKET_CONNECT_END = 12;</code> */
        public static final int WEBSOCKET_CONNECT_END_VALUE = 12;
        /**
         * Returns the protobuf number, not ordinal(); for example MOBILE_APP_START is declared at
         * index 6 but returns 13. Code that stores or sends a Timing should use this value,
         * because ordinals shift whenever constants are added or reordered while numbers stay
         * fixed.
         */
        public final int getNumber() { return value; }
        /**
         * Inverse of getNumber, written as a switch over the numbers. Every int from 0 through 24
         * maps to exactly one constant, so all 25 constants are reachable; any other int, such as
         * 25 or -1, reaches the default branch. The cases follow declaration order rather than
         * numeric order, so adding a constant means adding its case with its number, not its
         * index.
         */
        public static Timing valueOf(int value) {
            switch (value) {
                case 0: return NAVIGATION_START;
                case 1: return DOM_LOADING;
                case 2: return AJAX_LOAD_PAGE_START;
                case 3: return AJAX_LOAD_PAGE_END;
                case 4: return FOLDER_PAGE_FIRST_PAINT;
                case 5: return DESKTOP_INITIALIZE_FIRST_PAINT;
                case 13: return MOBILE_APP_START;
                case 14: return MOBILE_APP_INTERACTIVE;
                case 16: return MOBILE_APP_DISPLAYED;
                case 15: return MOBILE_DOCUMENT_LOAD_START;
                case 21: return MOBILE_DOCUMENT_PBLITE_START;
                case 22: return MOBILE_DOCUMENT_PBLITE_END;
                case 6: return JS_INITIALIZE_START;
                case 7: return JS_INITIALIZE_END;
                case 8: return EDITOR_LOAD_START;
                case 9: return EDITOR_LOAD_END;
                case 10: return EDITOR_LOAD_FIRST_PAINT;
                case 17: return EDITOR_LOAD_INCREMENTAL_CHUNK_START;
                case 18: return EDITOR_LOAD_INCREMENTAL_CHUNK_END;
                case 23: return EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT;
                case 19: return EDITOR_LOAD_INCREMENTAL_SPLIT_START;
                case 20: return EDITOR_LOAD_INCREMENTAL_SPLIT_END;
                case 24: return EDITOR_LOAD_COMPLETE_FIRST_PAINT;
                case 11: return WEBSOCKET_CONNECT_START;
                case 12: return WEBSOCKET_CONNECT_END;
                // An unrecognised number yields null instead of an exception, so every caller has
                // to check the result before using it.
                default: return null;
            }
        }
        /**
         * Returns the single shared map held in the static field below; each call hands back the
         * same instance.
         */
        public static Internal.EnumLiteMap<Timing>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Anonymous map that forwards each lookup to valueOf, so the map and valueOf can never
         * disagree, including returning null for unknown numbers. It is a static field of the
         * enum, initialized after the constants, so valueOf already has every constant ready when
         * the map is first used.
         */
        private static Internal.EnumLiteMap<Timing>
                internalValueMap =
                new Internal.EnumLiteMap<Timing>() {
                    // For example, findValueByNumber(23) returns
                    // EDITOR_LOAD_INCREMENTAL_CHUNK_FIRST_PAINT and findValueByNumber(30) returns
                    // null.
                    public Timing findValueByNumber(int number) {
                        return Timing.valueOf(number);
                    }
                };
        /**
         * The protobuf number for this constant, set once by the constructor and never changed.
         */
        private final int value;
        /**
         * The first argument matches the constant's declaration position, the same as ordinal(),
         * and is discarded; only the number is stored. For example WEBSOCKET_CONNECT_END(24, 12)
         * keeps 12, which is what getNumber and the valueOf case use.
         */
        private Timing(int index, int value) {
            this.value = value;
        }
    }
    /**
     * Protobuf enum {@code Metric}
     */
    public enum Metric
            implements Internal.EnumLite {
        /** <code>FOLDER_PAGE_END_TO_END = 1;</code> */
        FOLDER_PAGE_END_TO_END(0, 1),
        /** <code>FOLDER_PAGE_CLIENT_SIDE = 2;</code> */
        FOLDER_PAGE_CLIENT_SIDE(1, 2),
        /** <code>DOCUMENT_PAGE_END_TO_END = 3;</code> */
        DOCUMENT_PAGE_END_TO_END(2, 3),
        /** <code>DOCUMENT_PAGE_CLIENT_SIDE = 4;</code> */
        DOCUMENT_PAGE_CLIENT_SIDE(3, 4),
        /** <code>FOLDER_AJAX_END_TO_END = 5;</code> */
        FOLDER_AJAX_END_TO_END(4, 5),
        /** <code>DOCUMENT_AJAX_END_TO_END = 6;</code> */
        DOCUMENT_AJAX_END_TO_END(5, 6),
        /** <code>MOBILE_APP_LOAD = 12;</code> */
        MOBILE_APP_LOAD(6, 12),
        /** <code>MOBILE_APP_FULLY_FUNCTIONAL = 14;</code> */
        MOBILE_APP_FULLY_FUNCTIONAL(7, 14),
        /** <code>MOBILE_DOCUMENT_END_TO_END = 13;</code> */
        MOBILE_DOCUMENT_END_TO_END(8, 13),
        /** <code>MOBILE_DOCUMENT_PBLITE = 17;</code> */
        MOBILE_DOCUMENT_PBLITE(9, 17),
        /** <code>JS_APP_LOAD = 0;</code> */
        JS_APP_LOAD(10, 0),
        /** <code>EDITOR_LOAD = 8;</code> */
        EDITOR_LOAD(11, 8),
        /** <code>EDITOR_LOAD_AND_PAINT = 7;</code> */
        EDITOR_LOAD_AND_PAINT(12, 7),
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT = 16;</code> */
        EDITOR_LOAD_INCREMENTAL_SPLIT(13, 16),
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK = 15;</code> */
        EDITOR_LOAD_INCREMENTAL_CHUNK(14, 15),
        /** <code>EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK = 18;</code> */
        EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK(15, 18),
        /** <code>EDITOR_LOAD_AND_PAINT_COMPLETE = 19;</code> */
        EDITOR_LOAD_AND_PAINT_COMPLETE(16, 19),
        /** <code>EDITOR_DOCUMENT_DOM_FSCK = 20;</code> */
        EDITOR_DOCUMENT_DOM_FSCK(17, 20),
        /** <code>STYLESHEET_LOAD = 9;</code> */
        STYLESHEET_LOAD(18, 9),
        /** <code>SCRIPT_LOAD = 10;</code> */
        SCRIPT_LOAD(19, 10),
        /** <code>WEBSOCKET_CONNECT = 11;</code> */
        WEBSOCKET_CONNECT(20, 11),
        /**
         * As in Timing, declaration order is not numeric order: JS_APP_LOAD, number 0, is declared
         * at index 10, and the mobile metrics numbered 12 to 14 and 17 come before the editor
         * metrics numbered 7 and 8.
         */
        ;
        /** <code>FOLDER_PAGE_END_TO_END = 1;</code> */
        public static final int FOLDER_PAGE_END_TO_END_VALUE = 1;
        /** <code>FOLDER_PAGE_CLIENT_SIDE = 2;</code> */
        public static final int FOLDER_PAGE_CLIENT_SIDE_VALUE = 2;
        /** <code>DOCUMENT_PAGE_END_TO_END = 3;</code> */
        public static final int DOCUMENT_PAGE_END_TO_END_VALUE = 3;
        /** <code>DOCUMENT_PAGE_CLIENT_SIDE = 4;</code> */
        public static final int DOCUMENT_PAGE_CLIENT_SIDE_VALUE = 4;
        /** <code>FOLDER_AJAX_END_TO_END = 5;</code> */
        public static final int FOLDER_AJAX_END_TO_END_VALUE = 5;
        /** <code>DOCUMENT_AJAX_END_TO_END = 6;</code> */
        public static final int DOCUMENT_AJAX_END_TO_END_VALUE = 6;
        /** <code>MOBILE_APP_LOAD = 12;</code> */
        public static final int MOBILE_APP_LOAD_VALUE = 12;
        /** <code>MOBILE_APP_FULLY_FUNCTIONAL = 14;</code> */
        public static final int MOBILE_APP_FULLY_FUNCTIONAL_VALUE = 14;
        /** <code>MOBILE_DOCUMENT_END_TO_END = 13;</code> */
        public static final int MOBILE_DOCUMENT_END_TO_END_VALUE = 13;
        /** <code>MOBILE_DOCUMENT_PBLITE = 17;</code> */
        public static final int MOBILE_DOCUMENT_PBLITE_VALUE = 17;
        /** <code>JS_APP_LOAD = 0;</code> */
        public static final int JS_APP_LOAD_VALUE = 0;
        /** <code>EDITOR_LOAD = 8;</code> */
        public static final int EDITOR_LOAD_VALUE = 8;
        /** <code>EDITOR_LOAD_AND_PAINT = 7;</code> */
        public static final int EDITOR_LOAD_AND_PAINT_VALUE = 7;
        /** <code>EDITOR_LOAD_INCREMENTAL_SPLIT = 16;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_SPLIT_VALUE = 16;
        /** <code>EDITOR_LOAD_INCREMENTAL_CHUNK = 15;</code> */
        public static final int EDITOR_LOAD_INCREMENTAL_CHUNK_VALUE = 15;
        /** <code>EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK = 18;</code> */
        public static final int EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK_VALUE = 18;
        /** <code>EDITOR_LOAD_AND_PAINT_COMPLETE = 19;</code> */
        public static final int EDITOR_LOAD_AND_PAINT_COMPLETE_VALUE = 19;
        /** <code>EDITOR_DOCUMENT_DOM_FSCK = 20;</code> */
        public static final int EDITOR_DOCUMENT_DOM_FSCK_VALUE = 20;
        /** <code>STYLESHEET_LOAD = 9;</code> */
        public static final int STYLESHEET_LOAD_VALUE = 9;
        /** <code>SCRIPT_LOAD = 10;</code> */
        public static final int SCRIPT_LOAD_VALUE = 10;
        /** <code>WEBSOCKET_CONNECT = 11;</code> */
        public static final int WEBSOCKET_CONNECT_VALUE = 11;
        /**
         * Returns the protobuf number, not ordinal(); for example JS_APP_LOAD is declared at index
         * 10 but returns 0, and MOBILE_DOCUMENT_PBLITE at index 9 returns 17.
         */
        public final int getNumber() { return value; }
        /**
         * Inverse of getNumber. Every int from 0 through 20 resolves to exactly one of the 21
         * constants; 21, any larger number or any negative number reaches the default branch. Case
         * order copies declaration order, so a new constant needs its own case keyed by its
         * number.
         */
        public static Metric valueOf(int value) {
            switch (value) {
                case 1: return FOLDER_PAGE_END_TO_END;
                case 2: return FOLDER_PAGE_CLIENT_SIDE;
                case 3: return DOCUMENT_PAGE_END_TO_END;
                case 4: return DOCUMENT_PAGE_CLIENT_SIDE;
                case 5: return FOLDER_AJAX_END_TO_END;
                case 6: return DOCUMENT_AJAX_END_TO_END;
                case 12: return MOBILE_APP_LOAD;
                case 14: return MOBILE_APP_FULLY_FUNCTIONAL;
                case 13: return MOBILE_DOCUMENT_END_TO_END;
                case 17: return MOBILE_DOCUMENT_PBLITE;
                case 0: return JS_APP_LOAD;
                case 8: return EDITOR_LOAD;
                case 7: return EDITOR_LOAD_AND_PAINT;
                case 16: return EDITOR_LOAD_INCREMENTAL_SPLIT;
                case 15: return EDITOR_LOAD_INCREMENTAL_CHUNK;
                case 18: return EDITOR_LOAD_AND_PAINT_INCREMENTAL_CHUNK;
                case 19: return EDITOR_LOAD_AND_PAINT_COMPLETE;
                case 20: return EDITOR_DOCUMENT_DOM_FSCK;
                case 9: return STYLESHEET_LOAD;
                case 10: return SCRIPT_LOAD;
                case 11: return WEBSOCKET_CONNECT;
                // Unknown numbers produce null rather than an exception, so callers must handle
                // the null result.
                default: return null;
            }
        }
        /**
         * Returns the one shared map instance held in the static field below.
         */
        public static Internal.EnumLiteMap<Metric>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Forwards every lookup to Metric.valueOf, so findValueByNumber(15) returns
         * EDITOR_LOAD_INCREMENTAL_CHUNK and findValueByNumber(21) returns null, exactly as a
         * direct call would.
         */
        private static Internal.EnumLiteMap<Metric>
                internalValueMap =
                new Internal.EnumLiteMap<Metric>() {
                    public Metric findValueByNumber(int number) {
                        return Metric.valueOf(number);
                    }
                };
        /**
         * The protobuf number for this constant, assigned once in the constructor and read by
         * getNumber.
         */
        private final int value;
        /**
         * The index argument equals the declaration position and is not kept; only the number is
         * stored. For example STYLESHEET_LOAD(18, 9) stores 9, matching STYLESHEET_LOAD_VALUE and
         * its switch case.
         */
        private Metric(int index, int value) {
            this.value = value;
        }
    }
}
