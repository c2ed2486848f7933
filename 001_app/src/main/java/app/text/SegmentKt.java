/*
 * Finds which segment of an okio SegmentedByteString holds a given byte position. It runs a binary
 * search over the first segments.length entries of the directory, which hold each segment's
 * cumulative end offset.
 */
package app.text;

import okio.SegmentedByteString;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentKt {

    /**
     * Binary search over [fromIndex, toIndex); returns the match index or
     * -(insertion point) - 1.
     */
    public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
        Intrinsics.checkParameterIsNotNull(array, "$this$binarySearch");
        int high = toIndex - 1;
        int low = fromIndex;
        while (low <= high) {
            // The addition happens before the shift, and the unsigned shift keeps the midpoint
            // correct even if low + high overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            // Reaching here means midValue is not less than value, so this test holds only when
            // they are equal.
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        // Example: searching 4 in [3, 8] ends with low at 1 and returns -2.
        return -low - 1;
    }

    public static final int segmentIndex(SegmentedByteString byteString, int pos) {
        Intrinsics.checkParameterIsNotNull(byteString, "$this$segment");
        // pos + 1 is searched because a segment ending exactly at pos + 1 holds pos as its last
        // byte. Example: with segments of 3 and 5 bytes the directory starts [3, 8]. pos 2
        // searches 3 and finds index 0. pos 3 searches 4, which is not found, returns -2, and
        // becomes 1 through ~.
        int index = binarySearch(byteString.getDirectory$okio(), pos + 1, 0, byteString.getSegments$okio().length);
        // For a miss, ~index undoes -(insertion point) - 1 and gives the first segment whose end
        // is past pos.
        return index < 0 ? ~index : index;
    }
}
