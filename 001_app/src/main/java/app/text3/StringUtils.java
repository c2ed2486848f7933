/*
 * Provides null-tolerant conversions between Java strings, raw byte arrays and protobuf
 * ByteStrings, all using UTF-8, plus Android pattern checks for email and phone text. The
 * converters are independent of each other, and getEmailDomain uses isEmail as its gate.
 */
package app.text3;

import com.google.common.collect.Lists;
import java.nio.charset.StandardCharsets;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class StringUtils {
    private static final String TAG = Logger2.tag(StringUtils.class);

    public static boolean isNullOrEmpty(ByteString string) {
        return string == null || string.isEmpty();
    }

    /**
     * Null maps to null instead of throwing, and toUtf8String below does the same in the other
     * direction.
     */
    public static ByteString toByteString(String value) {
        if (value == null) {
            return null;
        }
        return ByteString.copyFromUtf8(value);
    }

    public static String toUtf8String(ByteString byteString) {
        if (byteString == null) {
            return null;
        }
        return byteString.toStringUtf8();
    }

    /**
     * The array itself must be non-null. Each element is decoded separately through decodeUtf8.
     */
    public static String[] toStrings(byte[][] array) {
        String[] strings = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            strings[i] = decodeUtf8(array[i]);
        }
        return strings;
    }

    public static ByteString[] toByteStrings(byte[][] array) {
        ByteString[] strings = new ByteString[array.length];
        for (int i = 0; i < array.length; i++) {
            strings[i] = ByteString.copyFrom(array[i]);
        }
        return strings;
    }

    public static String decodeUtf8(byte[] bytes) {
        return decode(bytes, StandardCharsets.UTF_8);
    }

    /**
     * The String constructor that takes a charset name declares UnsupportedEncodingException, so
     * it is rethrown unchecked. A UTF-8 name always resolves, so decodeUtf8 never reaches the
     * catch. Malformed bytes are replaced, not rejected.
     */
    public static String decode(byte[] bytes, Charset charset) {
        try {
            return new String(bytes, charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null collection yields an immutable empty list, so callers must not add to the result.
     * Every element must be a ByteString or the cast throws.
     */
    public static List toStringList(Collection strings) {
        if (strings == null) {
            return Collections.emptyList();
        }
        List output = Lists.newArrayListWithCapacity(strings.size());
        Iterator it = strings.iterator();
        while (it.hasNext()) {
            output.add(((ByteString) it.next()).toStringUtf8());
        }
        return output;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so neither one reaches the
     * matcher.
     */
    public static boolean isEmail(String string) {
        return !TextUtils.isEmpty(string) && Patterns.EMAIL_ADDRESS.matcher(string).matches();
    }

    public static boolean isPhone(String string) {
        return !TextUtils.isEmpty(string) && Patterns.PHONE.matcher(string).matches();
    }

    /**
     * Validating first guarantees that an '@' exists, so indexOf never returns -1 here. The result
     * is everything after the first '@', so name@host yields host, and invalid input yields null.
     */
    public static String getEmailDomain(String email) {
        if (!isEmail(email)) {
            return null;
        }
        return email.substring(email.indexOf("@") + 1);
    }
}
