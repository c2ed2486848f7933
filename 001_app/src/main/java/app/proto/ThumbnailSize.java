/*
 * Enumerates two thumbnail kinds, each built from a value and a size, and exposes them to protobuf
 * through getNumber and a number-to-constant map, both keyed on the size. Three static fields
 * alias the two constants.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum ThumbnailSize implements Internal.EnumLite {
    THUMBNAIL (0, 512),
    
    ANNOTATION (2, 10240),
    
    ;
    
    /**
     * Aliases are plain static references rather than enum constants, so values() still holds only
     * THUMBNAIL and ANNOTATION.
     */
    public static final ThumbnailSize DEFAULT_SIZE = THUMBNAIL;
    public static final ThumbnailSize MAX_SIZE = ANNOTATION;
    public static final ThumbnailSize ANNOTATION_ALIAS = MAX_SIZE;

    private final int value;

    private final int size;
    
    ThumbnailSize(final int value, final int size) {
        this.value = value;
        this.size = size;
    }

    @Override
    public final int getNumber() {
        return this.size;
    }

    private static final Internal.EnumLiteMap<ThumbnailSize> internalValueMap =
        new Internal.EnumLiteMap<ThumbnailSize>() {
            // Scans values() for a matching size: 512 gives THUMBNAIL, 10240 gives ANNOTATION, and
            // any other number gives null.
            @Override
            public ThumbnailSize findValueByNumber(int number) {
                for (ThumbnailSize candidate : values()) {
                    if (candidate.size == number) {
                        return candidate;
                    }
                }
                return null;
            }
        };

    // Includes the aliases, matching the declared value list.
    private static final ThumbnailSize[] VALUES = valuesArray();

    /**
     * Five entries but two distinct constants: THUMBNAIL twice and ANNOTATION three times.
     */
    private static ThumbnailSize[] valuesArray() {
        return new ThumbnailSize[] {
            THUMBNAIL,
            ThumbnailSize.DEFAULT_SIZE,

            ANNOTATION,
            ThumbnailSize.MAX_SIZE,
            ThumbnailSize.ANNOTATION_ALIAS,
            };
    }
}
