/*
 * Helpers for okio Buffer: a table of lowercase hex digits as bytes, a line reader, and a trie
 * matcher. readUtf8Line consumes one line whose terminator position the caller already knows.
 * select finds which of an Options set's byte strings the buffer starts with, without consuming
 * any bytes. It walks the buffer's circular list of segments in step with the flat int trie that
 * Options provides.
 */
package app.text;

import okio.Buffer;
import okio.Options;
import okio.Segment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BufferKt {

    private static final byte[] HEX_DIGITS = okio._JvmPlatformKt.asUtf8ToByteArray("0123456789abcdef");

    public static final byte[] getHexDigits() {
        return HEX_DIGITS;
    }

    /**
     * Reads byteCount bytes as a line and skips the line feed; a carriage return
     * right before it is dropped as well.
     */
    public static final String readUtf8Line(Buffer buffer, long byteCount) throws java.io.EOFException {
        Intrinsics.checkParameterIsNotNull(buffer, "$this$readUtf8Line");
        // byteCount is the position of the line feed. When the byte just before it is a carriage
        // return (13), the line is one byte shorter and both terminator bytes are skipped.
        // Example: for buffer "ab\r\n" with byteCount 3, the byte at 2 is 13, so readUtf8(2) gives
        // "ab" and skip(2) removes the CR and LF. With byteCount 0 the earlier byte is not
        // checked, and an empty string is returned.
        if (byteCount <= 0 || buffer.getByte(byteCount - 1) != ((byte) 13)) {
            String result = buffer.readUtf8(byteCount);
            buffer.skip(1L);
            return result;
        }
        String utf8Line = buffer.readUtf8(byteCount - 1);
        buffer.skip(2L);
        return utf8Line;
    }

    /**
     * Walks the options trie over the buffered segments and returns the index of the
     * matched option, or the last prefix index seen when the data does not match.
     */
    public static final int select(Buffer buffer, Options options, boolean flagTruncated) {
        Intrinsics.checkParameterIsNotNull(buffer, "$this$selectPrefix");
        Intrinsics.checkParameterIsNotNull(options, "options");
        Segment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            // Each trie node begins with two ints: a scan-or-select count and a prefix index,
            // where -1 means no option ends at this node.
            int[] trie = options.getTrie$okio();
            Segment segment = head;
            int triePos = 0;
            // Stays -1 until a node reports that the bytes matched so far form a complete option.
            // That value is the fallback result when a later byte fails to match.
            int prefixIndex = -1;
            navigate:
            while (true) {
                int scanOrSelect = trie[triePos];
                int possiblePrefixIndex = trie[triePos + 1];
                triePos += 2;
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the bytes ran out on the previous step. The prefix index
                // has already been read from the new node, and the walk then leaves for the
                // truncation handling below.
                if (segment == null) {
                    break;
                }
                int nextStep;
                int nextPos;
                if (scanOrSelect < 0) {
                    // Negative entry: a run of bytes that must all match
                    int trieLimit = triePos + scanOrSelect * -1;
                    while (true) {
                        nextPos = pos + 1;
                        int value = data[pos] & 0xff;
                        int nextTriePos = triePos + 1;
                        if (value != trie[triePos]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTriePos == trieLimit;
                        // At the end of a segment the walk moves to the next one. The list is
                        // circular, so arriving back at head means every buffered byte has been
                        // read.
                        if (nextPos == limit) {
                            if (segment == null) {
                                Intrinsics.throwNpe();
                            }
                            segment = segment.next;
                            if (segment == null) {
                                Intrinsics.throwNpe();
                            }
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                // The data ended partway through a required run, so no option can
                                // be confirmed and the walk stops.
                                if (!scanComplete) {
                                    break navigate;
                                }
                                // The run finished exactly at the end of the data. Null lets the
                                // next loop pass record the following node's prefix index before
                                // stopping.
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }
                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    // Non-negative entry: a choice between that many single bytes
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    // Example: scanOrSelect 2 with triePos 20 gives candidate bytes at trie[20]
                    // and trie[21]. The next step for a match at trie[20+k] sits at trie[22+k].
                    int selectLimit = triePos + scanOrSelect;
                    while (true) {
                        if (triePos == selectLimit) {
                            // None of the candidate bytes equals the current byte, so the best
                            // full option seen so far is returned.
                            return prefixIndex;
                        }
                        if (value == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                if (segment == null) {
                                    Intrinsics.throwNpe();
                                }
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        triePos++;
                    }
                }
                // A non-negative step is the index of the matched option. A negative step is the
                // negated trie position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                triePos = -nextStep;
                pos = nextPos;
            }
            // The loop only gets here when the data ran out. With flagTruncated, -2 tells the
            // caller that more bytes are needed before a decision can be made, even if a shorter
            // option already matched.
            if (flagTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // An empty buffer has no head segment. It gives -2 when flagTruncated is set, and -1
        // otherwise.
        return flagTruncated ? -2 : -1;
    }

    /**
     * Calls select, using false for flagTruncated when bit 2 of mask is set.
     */
    public static int selectDefault(Buffer buffer, Options options, boolean flagTruncated, int mask, Object unused) {
        // Example: with mask 3, the value-2 bit is set, so select runs with false whatever the
        // caller passed. With mask 1 the caller's flag is kept, and unused is never read.
        if ((mask & 2) != 0) {
            flagTruncated = false;
        }
        return select(buffer, options, flagTruncated);
    }
}
