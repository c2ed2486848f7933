/*
 * Builds, once during class initialization, a root object from an empty string array and the
 * imported schema's root, then takes elements of that root's o() list by position (and, for two of
 * them, the first element of their q() list) and pairs each with an e2.u_2.f_2 built from a fixed
 * array of names. The pairs sit in static final fields, and package-level getters hand them out,
 * while load() and getFileDescriptor() both return the root. Static blocks run in the order they
 * appear, so every block after the first depends on schemaRoot already being set. Two int-backed
 * enums map wire numbers to constants through forNumber.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SchemaLoader {

	// Descriptors and accessor tables are built in the class initializer from the schema root.
	private static e2.k_2.h_2 schemaRoot;

	static {
		// Must stay the first static block: moved below the others, getFileDescriptor() would
		// still return null there and class initialization would fail with an
		// ExceptionInInitializerError wrapping a NullPointerException.
		schemaRoot = e2.k_2.h_2.t(new String[]{""}, new e2.k_2.h_2[]{app.proto.ImportedSchema.getFileDescriptor()});
	}

	static e2.k_2.h_2 load() {
		return schemaRoot;
	}

	private static final e2.k_2.b_2 reportDescriptor;
	private static final e2.u_2.f_2 accessorTable0;

	static {
		// The element is picked only by its position in o(), so inserting or reordering entries
		// there shifts which field receives which element; the cast throws ClassCastException if
		// the element is not an e2.k_2.b_2.
		reportDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(0);
		accessorTable0 = new e2.u_2.f_2(reportDescriptor, new String[]{"Path", "IsDir", "", "MimeType", "Modified", "Size", "Contents",});
	}

	private static final e2.k_2.b_2 findingDescriptor;
	private static final e2.u_2.f_2 accessorTable1;

	static {
		findingDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(1);
		accessorTable1 = new e2.u_2.f_2(findingDescriptor, new String[]{"Hash", "Width", "Height", "Url",});
	}

	private static final e2.k_2.b_2 statusDescriptor;
	private static final e2.u_2.f_2 optionsFieldAccessors;

	static {
		statusDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(2);
		// Field names and getter names do not line up: this pair is returned by
		// getReportDescriptor() and getReportFields(), while the field named reportDescriptor is
		// returned by getFileType().
		optionsFieldAccessors = new e2.u_2.f_2(statusDescriptor, new String[]{"Images", "CustomerDataFields",});
	}

	private static final e2.k_2.b_2 descriptor3;
	private static final e2.u_2.f_2 accessorTable3;

	static {
		descriptor3 = (e2.k_2.b_2) getFileDescriptor().o().get(3);
		accessorTable3 = new e2.u_2.f_2(descriptor3, new String[]{"", "Type", "ImageSticker", "GiphySticker",});
	}

	private static final e2.k_2.b_2 infoDescriptor;
	private static final e2.u_2.f_2 accessorTable4;

	static {
		infoDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(4);
		accessorTable4 = new e2.u_2.f_2(infoDescriptor, new String[]{"", "Name", "Image",});
	}

	private static final e2.k_2.b_2 sizeDescriptor;
	private static final e2.u_2.f_2 accessorTable5;

	static {
		sizeDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(5);
		accessorTable5 = new e2.u_2.f_2(sizeDescriptor, new String[]{"Type", "", "AuthorUsername", "AuthorName",});
	}

	private static final e2.k_2.b_2 detailDescriptor;
	private static final e2.u_2.f_2 accessorTable6;

	static {
		detailDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(6);
		// Twenty-three names, the longest table here; the array is split over several lines only
		// for width, and its order is kept as written.
		accessorTable6 = new e2.u_2.f_2(detailDescriptor, new String[]{"", "Type", "Slug", "Title", "FixedHeight", "FixedHeightStill", "FixedHeightDownsampled",
				"FixedWidth", "FixedWidthStill", "FixedWidthDownsampled", "FixedHeightSmall", "FixedHeightSmallStill",
				"FixedWidthSmall", "FixedWidthSmallStill", "Downsized", "DownsizedStill", "DownsizedLarge",
				"DownsizedMedium", "DownsizedSmall", "Original", "OriginalStill", "PreviewGif", "Attribution",});
	}

	// Nested type of detailDescriptor
	private static final e2.k_2.b_2 descriptor7;
	private static final e2.u_2.f_2 accessorTable7;

	static {
		// Reads detailDescriptor, so this block must come after the one that sets it; the element
		// comes from q() rather than o(), and the next block continues at o() index 7, so the
		// nested element takes no top-level index.
		descriptor7 = (e2.k_2.b_2) detailDescriptor.q().get(0);
		accessorTable7 = new e2.u_2.f_2(descriptor7, new String[]{"Url", "Width", "Height",});
	}

	private static final e2.k_2.b_2 descriptor8;
	private static final e2.u_2.f_2 accessorTable8;

	static {
		descriptor8 = (e2.k_2.b_2) getFileDescriptor().o().get(7);
		accessorTable8 = new e2.u_2.f_2(descriptor8, new String[]{"Gifs",});
	}

	private static final e2.k_2.b_2 descriptor9;
	private static final e2.u_2.f_2 accessorTable9;

	static {
		descriptor9 = (e2.k_2.b_2) getFileDescriptor().o().get(8);
		accessorTable9 = new e2.u_2.f_2(descriptor9, new String[]{"", "Width", "Height", "Color", "Description", "FullImage", "RegularImage", "SmallImage", "ThumbImage", "Attribution",});
	}

	// Nested type of descriptor9
	private static final e2.k_2.b_2 appendixDescriptor;
	private static final e2.u_2.f_2 accessorTable10;

	static {
		// Depends on descriptor9 from the block above; like descriptor7 it is taken from q(),
		// leaving the o() numbering to resume at 9.
		appendixDescriptor = (e2.k_2.b_2) descriptor9.q().get(0);
		accessorTable10 = new e2.u_2.f_2(appendixDescriptor, new String[]{"Url", "Width",});
	}

	private static final e2.k_2.b_2 bodyDescriptor;
	private static final e2.u_2.f_2 accessorTable11;

	static {
		bodyDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(9);
		accessorTable11 = new e2.u_2.f_2(bodyDescriptor, new String[]{"UnsplashImages",});
	}

	private static final e2.k_2.b_2 aiDescriptor;
	private static final e2.u_2.f_2 aiAccessorTable;

	static {
		aiDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(10);
		aiAccessorTable = new e2.u_2.f_2(aiDescriptor, new String[]{"Hash", "Width", "Height", "MimeType", "TranscodingStatus", "FileSize",});
	}

	private static final e2.k_2.b_2 cellDescriptor;
	private static final e2.u_2.f_2 accessorTable12;

	static {
		cellDescriptor = (e2.k_2.b_2) getFileDescriptor().o().get(11);
		accessorTable12 = new e2.u_2.f_2(cellDescriptor, new String[]{"Hash",});
	}

	static {
		// make sure the imported schema is initialized
		app.proto.ImportedSchema.getFileDescriptor();
	}

	/**
	 * Each getter returns a stored static final field without building anything, so every call
	 * yields the same object.
	 */
	static e2.k_2.b_2 getFixedImageType() {
		return descriptor7;
	}

	static e2.u_2.f_2 getFixedImageFields() {
		return accessorTable7;
	}

	/**
	 * Returns the o() index 6 element, whose first q() entry is what getFixedImageType() returns.
	 */
	static e2.k_2.b_2 getFileInfoDescriptor() {
		return detailDescriptor;
	}

	static e2.u_2.f_2 getFileInfoFields() {
		return accessorTable6;
	}

	static e2.k_2.b_2 getAuthorType() {
		return sizeDescriptor;
	}

	static e2.u_2.f_2 getAuthorFields() {
		return accessorTable5;
	}

	static e2.k_2.b_2 getNamedImageType() {
		return infoDescriptor;
	}

	static e2.u_2.f_2 getNamedImageFields() {
		return accessorTable4;
	}

	static e2.k_2.b_2 getImageType() {
		return findingDescriptor;
	}

	static e2.u_2.f_2 getImageFields() {
		return accessorTable1;
	}

	static e2.k_2.b_2 getReportDescriptor() {
		return statusDescriptor;
	}

	static e2.u_2.f_2 getReportFields() {
		return optionsFieldAccessors;
	}

	/**
	 * Returns the o() index 0 element, held in the field named reportDescriptor.
	 */
	static e2.k_2.b_2 getFileType() {
		return reportDescriptor;
	}

	static e2.u_2.f_2 getFileFields() {
		return accessorTable0;
	}

	static e2.k_2.b_2 getStickerType() {
		return descriptor3;
	}

	static e2.u_2.f_2 getStickerFields() {
		return accessorTable3;
	}

	static e2.k_2.b_2 getVideoType() {
		return aiDescriptor;
	}

	static e2.u_2.f_2 getVideoFields() {
		return aiAccessorTable;
	}

	/**
	 * Public counterpart of the package-private load(); both return the same root set by the first
	 * static block.
	 */
	public static e2.k_2.h_2 getFileDescriptor() {
		return schemaRoot;
	}

    /**
     * Wire numbers equal ordinals here (IN_PROGRESS 0, INFECTED 1, CLEAN 2), but lookups go
     * through the explicit cases in forNumber, so a new constant also needs a matching case there.
     */
    public static enum ScanStatus implements e2.Q_2 {
        IN_PROGRESS(0), INFECTED(1), CLEAN(2);

        @Override
        public final int a() {
            // Returns the number given to the constructor, for example 1 for INFECTED, not a value
            // derived from ordinal().
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ScanStatus valueOf(int value) {
            // Overloads the enum's built-in valueOf(String); an int with no constant yields null
            // here, whereas the String form throws IllegalArgumentException for an unknown name.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ScanStatus forNumber(int value) {
            switch (value) {
                case 0: return IN_PROGRESS;
                case 1: return INFECTED;
                case 2: return CLEAN;
                // Any number outside 0 to 2, such as 3 or -1, returns null, so callers must check
                // the result before using it.
                default: return null;
            }
        }

        private static final e2.w_2.b_2 internalValueMap =
              new e2.w_2.b_2() {};


        /**
         * Cached copy of values(), taken once when the enum initializes, so it is not rebuilt on
         * each access.
         */
        private static final ScanStatus[] VALUES = values();

        private final int value;

        private ScanStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Nine constants numbered 0 through 8 without gaps; forNumber(4) reaches case 4 and returns
     * PDF, while forNumber(9) falls to default and returns null.
     */
    public enum FileType implements e2.Q_2 {
        GENERIC(0),
        IMAGE(1),
        AUDIO(2),
        VIDEO(3),
        PDF(4),
        PSD(5),
        COMPRESSED(6),
        LINK(7),
        CHAT(8);

        private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
        };
        private static final FileType[] VALUES = values();
        private final int value;

        @Override
        public final int a() {
            return this.value;
        }

        public static FileType forNumber(int value) {
            switch (value) {
                case 0:
                    return GENERIC;
                case 1:
                    return IMAGE;
                case 2:
                    return AUDIO;
                case 3:
                    return VIDEO;
                case 4:
                    return PDF;
                case 5:
                    return PSD;
                case 6:
                    return COMPRESSED;
                case 7:
                    return LINK;
                case 8:
                    return CHAT;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as forNumber, null included for unknown numbers; the String-taking valueOf
         * still exists alongside this overload.
         */
        public static FileType valueOf(int value) {
            return forNumber(value);
        }

        private FileType(int value) {
            this.value = value;
        }
    }
}
