/*
 * UTF-8 and hex helpers: a lowercase hex character table, a hex digit parser, a wrapper that
 * writes a ByteString's bytes into a Buffer, and a UTF-8 walker. The walker decodes code points
 * one by one, adding up UTF-16 units until the requested code point index is reached. It always
 * checks the target index before validating the current sequence. A malformed sequence or rejected
 * control character found exactly at the target therefore still returns the count so far, while
 * the same sequence earlier in the bytes returns -1. If the bytes end first, the total UTF-16
 * length is returned.
 */
package app.text;

import okio.Buffer;
import okio.ByteString;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Kt {

    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final char[] getHexChars() {
        return HEX_CHARS;
    }

    public static final int utf8Size(byte[] bytes, int codePointIndex) {
        return countUtf8Chars(bytes, codePointIndex);
    }

    public static final int hexDigitValue(char c) {
        return parseHexDigit(c);
    }

    /**
     * Returns the number of UTF-16 chars before the given code point index, or -1 when
     * the bytes are malformed or contain control characters other than LF and CR.
     */
    private static final int countUtf8Chars(byte[] bytes, int codePointIndex) {
        // index walks the bytes, charCount counts UTF-16 units and codePointCount counts decoded
        // code points.
        int length = bytes.length;
        int index = 0;
        int charCount = 0;
        int codePointCount = 0;
        while (index < length) {
            byte b = bytes[index];
            if (b >= 0) {
                // One-byte sequences are consumed as a run
                int nextCount = codePointCount + 1;
                // The target is checked before the byte is validated, so the answer is given as
                // soon as codePointIndex is reached, whatever this byte is.
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                // For a one-byte value this rejects 0 to 31 other than LF (10) and CR (13), and
                // also 127.
                if (b != 10 && b != 13 && (b >= 0 && 31 >= b || 127 <= b && 159 >= b) || b == 65533) {
                    return -1;
                }
                // A one-byte code point is always one UTF-16 unit.
                charCount += b < 65536 ? 1 : 2;
                index++;
                // Following ASCII bytes are consumed in this inner loop, without going back to the
                // lead-byte dispatch. The first byte with its high bit set ends the run and is
                // handed back to the outer loop.
                while (true) {
                    codePointCount = nextCount;
                    if (index >= length) {
                        break;
                    }
                    byte next = bytes[index];
                    if (next < 0) {
                        break;
                    }
                    index++;
                    nextCount = codePointCount + 1;
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    if (next != 10 && next != 13 && (next >= 0 && 31 >= next || 127 <= next && 159 >= next) || next == 65533) {
                        return -1;
                    }
                    charCount += next < 65536 ? 1 : 2;
                }
                continue;
            }
            // The signed shift keeps the sign bits, so >> 5 equals -2 only for lead bytes 0xC0 to
            // 0xDF. In the same way, >> 4 picks out 0xE0 to 0xEF, and >> 3 picks out 0xF0 to 0xF7.
            if (b >> 5 == -2) {
                // Two-byte sequence
                int secondIndex = index + 1;
                // The lead byte promises a second byte that the array does not have.
                if (length <= secondIndex) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b1 = bytes[secondIndex];
                // A continuation byte must have the form 10xxxxxx.
                if ((b1 & 0xc0) == 128) {
                    // After sign extension, XOR with 0xf80 cancels both the 110 marker of the lead
                    // byte and the 10 marker of the continuation byte. Example: bytes C3 A9
                    // combine to 0xE9, which is 233.
                    int codePoint = b << 6 ^ (b1 ^ 0xf80);
                    // A value below 128 should have been encoded in one byte, so this overlong
                    // form is rejected.
                    if (codePoint < 128) {
                        if (codePointCount == codePointIndex) {
                            return charCount;
                        }
                        return -1;
                    }
                    int nextCount = codePointCount + 1;
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    // For two-byte values this rejects the range 128 to 159.
                    if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                        return -1;
                    }
                    charCount += codePoint < 65536 ? 1 : 2;
                    index += 2;
                    codePointCount = nextCount;
                    continue;
                }
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                return -1;
            }
            int nextCount;
            if (b >> 4 == -2) {
                // Three-byte sequence
                int thirdIndex = index + 2;
                if (length <= thirdIndex) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b2 = bytes[thirdIndex];
                if ((b2 & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // The constant cancels the 1110 and 10 markers after sign extension. Example:
                // bytes E2 82 AC combine to 0x20AC.
                int codePoint = b << 12 ^ (b2 ^ 0xfffe1f80 ^ b1 << 6);
                // Values below 2048 fit in two bytes, so three-byte forms of them are overlong.
                if (codePoint < 2048) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // 55296 to 57343 is the UTF-16 surrogate range, which UTF-8 must not encode.
                if (55296 <= codePoint && 57343 >= codePoint) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                nextCount = codePointCount + 1;
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                    return -1;
                }
                charCount += codePoint < 65536 ? 1 : 2;
                index += 3;
            } else {
                // Any other lead byte fails here: a stray continuation byte (10xxxxxx) or a byte
                // from 0xF8 upward.
                if (b >> 3 != -2) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // Four-byte sequence
                int fourthIndex = index + 3;
                if (length <= fourthIndex) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b1 = bytes[index + 1];
                if ((b1 & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b2 = bytes[index + 2];
                if ((b2 & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                byte b3 = bytes[fourthIndex];
                if ((b3 & 0xc0) != 128) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                // Values above 1114111 lie beyond the last Unicode code point, and values below
                // 65536 are overlong four-byte forms.
                int codePoint = b << 18 ^ (b3 ^ 0x381f80 ^ b2 << 6 ^ b1 << 12);
                if (codePoint > 1114111) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                if (55296 <= codePoint && 57343 >= codePoint) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                if (codePoint < 65536) {
                    if (codePointCount == codePointIndex) {
                        return charCount;
                    }
                    return -1;
                }
                nextCount = codePointCount + 1;
                if (codePointCount == codePointIndex) {
                    return charCount;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                    return -1;
                }
                // The code point here is always 65536 or more, so it needs a surrogate pair and
                // adds 2.
                charCount += codePoint < 65536 ? 1 : 2;
                index += 4;
            }
            // Shared by the three-byte and four-byte branches, which set nextCount before
            // advancing index.
            codePointCount = nextCount;
        }
        // The target index lies at or past the last code point, so the full UTF-16 length is
        // returned.
        return charCount;
    }

    public static final void writeBuffer(ByteString source, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkParameterIsNotNull(source, "$this$commonWrite");
        Intrinsics.checkParameterIsNotNull(buffer, "buffer");
        // The ByteString's internal array is passed straight to Buffer.write, so offset and
        // byteCount index into that array.
        buffer.write(source.internalArray$okio(), offset, byteCount);
    }

    /**
     * Accepts 0-9, a-f and A-F in either case. For example, '7' gives 7 and both 'c' and 'C' give
     * 12, while any other character throws IllegalArgumentException.
     */
    private static final int parseHexDigit(char c) {
        int value;
        if ('0' > c || '9' < c) {
            if ('a' > c || 'f' < c) {
                if ('A' > c || 'F' < c) {
                    throw new IllegalArgumentException("Unexpected hex digit: " + c);
                }
                value = (c - 'A') + 10;
            } else {
                value = (c - 'a') + 10;
            }
        } else {
            value = c - '0';
        }
        return value;
    }
}
