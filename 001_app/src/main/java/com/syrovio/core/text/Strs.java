package com.syrovio.core.text;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Strs {
  private static final String TAG = Logging.tag(Strs.class);

  public static String newString(byte[] bytes, Charset charset) {
    try {
      return new String(bytes, charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    }
  }

  public static String newUtf8(byte[] bytes) {
    return newString(bytes, Charsets.UTF_8);
  }

  public static ByteString newUtf8(String str) {
    return str == null ? null : ByteString.copyFromUtf8(str);
  }

  public static String newUtf8(ByteString bytes) {
    return bytes == null ? null : bytes.toStringUtf8();
  }

  public static boolean isEmpty(ByteString bytes) {
    return bytes == null || bytes.isEmpty();
  }

  public static boolean isEmail(String email) {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isPhoneNumber(String number) {
    return !TextUtils.isEmpty(number) && Patterns.PHONE.matcher(number).matches();
  }

  public static String extractEmailDomain(String email) {
    if (!Strs.isEmail(email)) {
      return null;
    } else {
      // Everything after the first '@'.
      return email.substring(email.indexOf("@") + 1);
    }
  }

  public static String[] toStrings(byte[][] src) {
    String[] output = new String[src.length];
    for (int i = 0; i < src.length; ++i) {
      output[i] = newUtf8(src[i]);
    }
    return output;
  }

  public static ByteString[] toByteStrings(byte[][] src) {
    ByteString[] output = new ByteString[src.length];
    for (int i = 0; i < src.length; ++i) {
      output[i] = ByteString.copyFrom(src[i]);
    }
    return output;
  }

  public static List<String> fromByteStrings(Collection<ByteString> in) {
    if (in == null) {
      // A null collection gives an immutable empty list, so callers cannot add to it.
      return Collections.emptyList();
    }
    List<String> ret = Lists.newArrayListWithCapacity(in.size());
    for (ByteString bytes : in) {
      ret.add(bytes.toStringUtf8());
    }
    return ret;
  }

  /**
   * Given a list of string pieces that will be concatenated, this returns a single concatenated String.
   * 
   * DANGER: This is unsafe in that it expects the input ByteStrings to be LiteralByteStrings, as a way of referencing
   * the bytes without copying them. It should only be used carefully.
   */
  public static String newUtf8Unsafe(ByteString... in) {
    // Each UTF-8 byte yields at most one char, so the total byte count bounds the output size.
    int charsNeeded = 0;
    // Sums the byte counts. With the one-char-per-byte bound this sizes text, and offset gives the
    // real length passed to the String.
    for (int i = 0; i < in.length; i++) {
      charsNeeded += in[i].size();
    }
    char[] text = new char[charsNeeded];
    int offset = 0;
    for (int i = 0; i < in.length; i++) {
      byte[] utf8 = toByteArrayUnsafe(in[i]);
      offset += decodeUtf8(utf8, text, offset);
    }
    return newStringUnsafe(text, 0, offset);
  }

  /**
   * UTF-8 decoder that writes into an output buffer instead of allocating a new one.
   *
   * @return the number of char units written into the output.
   */
  public static int decodeUtf8(
      byte[] bytes, char[] output, int outOffset) {
    final int startOffset = outOffset;
    int offset = 0;
    final int length = bytes.length;

main:
    while (offset < length) {
      byte byte1 = bytes[offset++];
      if (byte1 >= 0) {
        // This is a single byte, stored as a char.
        output[outOffset++] = (char) byte1;
        continue;
      }

      // The first byte of a multi-byte sequence must carry a valid length prefix.
      if ((byte1 & 0xE0) != 0xC0 &&
          (byte1 & 0xF0) != 0xE0 &&
          (byte1 & 0xF8) != 0xF0 &&
          (byte1 & 0xFC) != 0xF8 &&
          (byte1 & 0xFE) != 0xFC) {
        output[outOffset++] = UNICODE_REPLACEMENT_CHAR;
        continue;
      }

      // Determine the number of continuation bytes that follow the first byte.
      int markers;
      if ((byte1 & 0xF0) == 0xE0) {
        markers = 2;
      } else if ((byte1 & 0xF8) == 0xF0) {
        markers = 3;
      } else if ((byte1 & 0xFC) == 0xF8) {
        markers = 4;
      } else if ((byte1 & 0xFE) == 0xFC) {
        markers = 5;
      } else {
        markers = 1;
      }

      // If the sequence's length is longer than the remaining bytes, append a
      // replacement character.
      if (offset + markers > length) {
        output[outOffset++] = UNICODE_REPLACEMENT_CHAR;
        continue;
      }

      // Initialize from the first byte.
      int value = byte1 & (0x1F >> (markers - 1));

      // Accumulate the remaining bytes.
      for (int markersLeft = markers; markersLeft > 0; --markersLeft) {
        byte byteN = bytes[offset++];
        // If the byte is malformed, replace the whole sequence with a single
        // replacement char, and re-try the current byte.
        if ((byteN & 0xC0) != 0x80) {
          output[outOffset++] = UNICODE_REPLACEMENT_CHAR;
          --offset;
          continue main;
        }

        value = (value << 6) | (byteN & 0x3F);
      }

      // Reject surrogate code points, except for three-byte sequences.
      if (markers != 2 && value >= 0xD800 && value <= 0xDFFF) {
        output[outOffset++] = UNICODE_REPLACEMENT_CHAR;
        continue;
      }

      // Five- and six-byte forms, and large four-byte values, land here.
      if (value > 0x10FFFF) {
        output[outOffset++] = UNICODE_REPLACEMENT_CHAR;
      } else if (value < 0x10000) {
        // Write the UTF-16 code unit to the result directly.
        output[outOffset++] = (char) value;
      } else {
        // Split the unicode value into a surrogate pair (Codepoint > 0xFFFF).
        // Write the high- and low-ten bits individually into the result.
        int lowValue = value & 0xffff;
        // Same as ((value - 0x10000) >> 10) | 0xD800. For U+1F600: plane 1 gives (1-1)<<6 = 0, and
        // 0xF600 >> 10 = 0x3D, so 0xD83D. The low unit is 0xDC00 | 0x200 = 0xDE00.
        output[outOffset++] = (char) (0xd800 | (((value >> 16) & 0x1F))-1 << 6 | (lowValue >> 10));
        output[outOffset++] = (char) (0xdc00 | (lowValue & 0x03ff));
      }
    }

    return outOffset - startOffset;
  }

  private static final char UNICODE_REPLACEMENT_CHAR = '\ufffd';

  private static final Constructor STRING_CTOR;
  private static Method STRING_FACTORY_FACTORY;
  static {
    try {
      STRING_CTOR = String.class.getDeclaredConstructor(Integer.TYPE, Integer.TYPE, char[].class);
      STRING_CTOR.setAccessible(true);

      Class<?> factoryClass = null;
      try {
        factoryClass = Class.forName("java.lang.StringFactory");
      } catch (ClassNotFoundException e) {
        // No factory available.
      }
      if (factoryClass != null) {
        Method newStringMethod = null;
        try {
          newStringMethod = factoryClass.getDeclaredMethod("newStringFromChars", Integer.TYPE, Integer.TYPE, char[].class);
        } catch (NoSuchMethodException e) {
          // Fall back to the String constructor.
        }
        if (newStringMethod != null) {
          newStringMethod.setAccessible(true);
          STRING_FACTORY_FACTORY = newStringMethod;
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static String newStringUnsafe(char[] value, int offset, int count) {
    try {
      if (STRING_FACTORY_FACTORY != null) {
        // Both targets take arguments as (offset, count, value).
        return (String) STRING_FACTORY_FACTORY.invoke(null, offset, count, value);
      } else {
        return (String) STRING_CTOR.newInstance(offset, count, value);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private static final Class LITERAL_BYTE_STRING_CLASS;
  private static final Constructor LITERAL_BYTE_STRING_CTOR;
  private static final Field LITERAL_BYTE_STRING_BYTES_FIELD;
  static {
    // The class is looked up under both its top-level and nested names. If neither exists, Strs
    // fails to initialize.
    try {
      Class<?> literalClass = null;
      try {
        literalClass = Class.forName("com.google.protobuf.LiteralByteString");
      } catch (ClassNotFoundException e) {
        // Fall back to the nested class name.
        literalClass = Class.forName("com.google.protobuf.ByteString$LiteralByteString");
      }
      LITERAL_BYTE_STRING_CLASS = literalClass;
      LITERAL_BYTE_STRING_CTOR = LITERAL_BYTE_STRING_CLASS.getDeclaredConstructor(byte[].class);
      LITERAL_BYTE_STRING_CTOR.setAccessible(true);
      LITERAL_BYTE_STRING_BYTES_FIELD = LITERAL_BYTE_STRING_CLASS.getDeclaredField("bytes");
      LITERAL_BYTE_STRING_BYTES_FIELD.setAccessible(true);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static ByteString newLiteralByteStringUnsafe(byte[] bytes) {
    try {
      return (ByteString) LITERAL_BYTE_STRING_CTOR.newInstance(bytes);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the byte array backing the ByteString without copying it. Unsafe: callers must not
   * mutate the resulting bytes.
   */
  public static byte[] toByteArrayUnsafe(ByteString value) {
    // A ByteString of another class gets a logged warning and a copy, so the result is still
    // correct, only slower.
    if (value.getClass() != LITERAL_BYTE_STRING_CLASS) {
      Logging.logWarningStack(TAG, "Unexpected: toByteArrayUnsafe expects to be passed LiteralByteString");
      // Return a copy. Will cause GC, but safe.
      return value.toByteArray();
    }
    try {
      return (byte[]) LITERAL_BYTE_STRING_BYTES_FIELD.get(value);
    } catch (IllegalAccessException e) {
      // Reflection issue.
      throw new IllegalStateException(e);
    }
  }
}
