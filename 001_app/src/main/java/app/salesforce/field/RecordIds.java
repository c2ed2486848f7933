package app.salesforce.field;

import com.syrovio.common.syncer.TypesKt;

import java.util.List;

import app.proto2.StringProtos;
import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class RecordIds {

    /**
     * Rejects, in this order, an empty string, a missing prefix, and a part count outside
     * minPartCount to maxPartCount inclusive. Each case throws IllegalArgumentException naming
     * objTyp.
     */
    private static final List splitParts(String input, String prefix, int minPartCount, String objTyp, int maxPartCount) {
        // Checked before the prefix so that an empty input gets its own message.
        if (input.length() == 0) {
            throw new IllegalArgumentException("String is not a correctly formed " + objTyp +
			    " ID - empty string");
	}
        if (!input.startsWith(prefix)) {
            throw new IllegalArgumentException("String is not a correctly formed " + objTyp +
			    " ID - wrong prefix");
	}

        // Only the text after the prefix is split. For example, "sr:o1/Account/r9" leaves
        // "o1/Account/r9", which gives three parts.
        String remaining = input.substring(prefix.length());

        List parts = StringsKt.split(remaining, new String[]{"/"}, false, 0);
        if (parts.size() < minPartCount || parts.size() > maxPartCount) {
            throw new IllegalArgumentException("String is not a correctly formed " + objTyp +
			    " ID - wrong part count");
	}

        return parts;
    }

    /**
     * Parses {@link RecordId} from {@link String} representation.
     *
     * @param recordId {@link String} to parse {@link RecordId} from
     *
     * @return an instance of {@link RecordId}
     *
     * @throws IllegalArgumentException if {@link String} or its representation of {@link RecordId}
     * was incorrectly formed
     */
    public static final RecordId parseRecordIdText(String recordId) {
        Intrinsics.checkNotNullParameter(recordId, "<this>");

        // A record ID needs exactly three parts, read in the order org, object type, record,
        // matching RecordId.toString.
        List parts = splitParts(recordId, "sr:", 3, "record",
			3);

        return new RecordId((String)parts.get(0), (String)parts.get(1), (String)parts.get(2));
    }

    /**
     * Parses {@link RecordId} from the {@link ByteString} representing {@link String} value
     * of record ID.
     *
     * @param recordId {@link ByteString} to parse {@link RecordId} from
     *
     * @return an instance of {@link RecordId}
     *
     * @throws IllegalArgumentException if {@link ByteString} or its representation of {@link RecordId}
     * was incorrectly formed
     */
    public static final RecordId parseRecordId(ByteString recordId) {
        // The ByteString is turned into text and then parsed the same way as the String form.
        Intrinsics.checkNotNullParameter(recordId, "<this>");

        String recIdStr = recordId.toStringUtf8();
	Intrinsics.checkNotNullExpressionValue(recIdStr, "toStringUtf8(...)");

        return parseRecordIdText(recIdStr);
    }

    /**
     * Parses {@link RecordView} from {@link String} representation.
     *
     * @param recordViewId {@link String} to parse {@link RecordView} from
     *
     * @return an instance of {@link RecordView}
     *
     * @throws IllegalArgumentException if {@link String} or its representation of {@link RecordView}
     * was incorrectly formed
     */
    public static final  RecordView parseRecordViewIdText(String recordViewId) {
        Intrinsics.checkNotNullParameter(recordViewId, "<this>");

        // Three or four parts are accepted.
        List parts = splitParts(recordViewId, "sr-v:", 3,
			"record view ID", 4);

        // Three parts make a plain view. Four parts make a threaded view, with the last part as
        // the thread. The user and thread parts are turned into ByteString from their text.
        // Example: "sr-v:o1/r9/u7" gives PlainRecordView("o1", "r9", bytes of "u7").
        if (parts.size() == 3) {
            return new RecordView.PlainRecordView((String)parts.get(0),
                    (String)parts.get(1),
                    TypesKt.asObjectId((String)parts.get(2)));
        } else {
            return new RecordView.ThreadedRecordView((String)parts.get(0),
                    (String)parts.get(1),
                    TypesKt.asObjectId((String)parts.get(2)),
                    TypesKt.asObjectId((String)parts.get(3)));
        }
    }

    /**
     * Parses {@link RecordView} from the {@link ByteString} representing {@link String} value
     * of record view ID.
     *
     * @param recordViewId {@link ByteString} to parse {@link RecordView} from
     *
     * @return an instance of {@link RecordView}
     *
     * @throws IllegalArgumentException if {@link ByteString} or its representation of {@link RecordView}
     * was incorrectly formed
     */
    public static final RecordView parseRecordViewId(ByteString recordViewId) {
        Intrinsics.checkNotNullParameter(recordViewId, "<this>");

        String recViewIdStr = recordViewId.toStringUtf8();
	Intrinsics.checkNotNullExpressionValue(recViewIdStr, "toStringUtf8(...)");

        return parseRecordViewIdText(recViewIdStr);
    }
}
