/*
 * Wraps protobuf parsing and Bundle storage so that parse failures become an unchecked
 * UnsoundProtocolBufferException, and renders any message as indented JSON for debugging. The JSON
 * path works by reflection. messageToJson finds field names from generated accessor names, and
 * fieldToJson and repeatedFieldToJson read each value. valueToJson converts scalars, enums, bytes
 * and nested messages, going back through toJson for nested messages.
 */
package com.syrovio.core.util;

import android.os.Bundle;
import android.util.Base64;

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Protobuf utils. */
public final class Protos {

  public static String toDebugString(MessageLite proto) {
    try {
      // Indents nested JSON by two spaces per level.
      return toJson(proto).toString(2);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  public static <T extends MessageLite> T parse(Parser<T> parser, byte[] bytes) {
    try {
      return parser.parseFrom(bytes);
    } catch (InvalidProtocolBufferException e) {
      throw new UnsoundProtocolBufferException(e);
    }
  }

  public static <T extends MessageLite> T parse(Parser<T> parser, ByteString bytes) {
    try {
      return parser.parseFrom(bytes);
    } catch (InvalidProtocolBufferException e) {
      throw new UnsoundProtocolBufferException(e);
    }
  }

  public static <T extends MessageLite> void putInBundle(Bundle b, String key, T proto) {
    b.putByteArray(key, proto.toByteArray());
  }

  public static <T extends MessageLite> T getFromBundle(Bundle b, String key, Parser<T> parser) {
    try {
      // The stored bytes come from putInBundle; a malformed array under the key raises
      // UnsoundProtocolBufferException.
      return parser.parseFrom(b.getByteArray(key));
    } catch (InvalidProtocolBufferException e) {
      throw new UnsoundProtocolBufferException(e);
    }
  }

  private static JSONObject toJson(MessageLite proto) {
    try {
      return messageToJson(proto);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static JSONObject messageToJson(MessageLite proto) throws Exception {
    Method[] methods = proto.getClass().getMethods();
    List<String> setters = Lists.newArrayList();
    List<String> repeats = Lists.newArrayList();

    // Field names come from accessor names: hasTitle() yields "Title", and getItemsCount() yields
    // "Items" by dropping three leading and five trailing characters. hashCode() is excluded
    // because it also starts with "has".
    for (Method method : methods) {
      String name = method.getName();

      if (!name.equals("hashCode") && name.startsWith("has")) {
        setters.add(method.getName().substring(3, method.getName().length()));
      } else if (name.endsWith("Count")) {
        repeats.add(name.substring(3, name.length() - 5));
      }
    }

    JSONObject json = new JSONObject();

    for (String setter : setters) {
      Object value = fieldToJson(proto, setter);
      // Unset singular fields yield null and are left out of the object.
      if (value != null) {
        json.put(setter, value);
      }
    }

    for (String repeat : repeats) {
      JSONArray array = repeatedFieldToJson(proto, repeat);
      // Empty repeated fields are left out too, so an unset field and an empty one look the same
      // in the output.
      if (array.length() != 0) {
        json.put(repeat, array);
      }
    }

    return json;
  }

  private static Object fieldToJson(MessageLite proto, String field) throws Exception {
    try {
      // Only a no-argument has method is looked up. If the name came from an overload with
      // parameters, getMethod throws NoSuchMethodException and the field is skipped.
      Method has = proto.getClass().getMethod("has" + field);
      if ((Boolean) has.invoke(proto)) {
        Method get = proto.getClass().getMethod("get" + field);
        return valueToJson(get.invoke(proto));
      }
    } catch (NoSuchMethodException e) {
      // not a field accessor; skip it
    }

    return null;
  }

  @SuppressWarnings("unchecked")
  private static JSONArray repeatedFieldToJson(MessageLite proto, String field) throws Exception {
    JSONArray array = new JSONArray();

    try {
      // Reads the whole list through the generated get…List() accessor and converts each element
      // the same way as a singular value.
      Method getList = proto.getClass().getMethod("get" + field + "List");
      for (Object element : (List<Object>) getList.invoke(proto)) {
        array.put(valueToJson(element));
      }
    } catch (NoSuchMethodException e) {
      // not a repeated field; leave the array empty
    }

    return array;
  }

  private static Object valueToJson(Object value) throws Exception {
    if (value instanceof String) {
      return value;
    } else if (value instanceof Number) {
      return value;
    } else if (value instanceof Boolean) {
      return value;
    } else if (value instanceof Enum) {
      return value.toString();
    } else if (value instanceof ByteString) {
      // Bytes become Base64 on a single line, because NO_WRAP leaves out line breaks.
      byte[] bytes = ((ByteString) value).toByteArray();
      return Base64.encodeToString(bytes, Base64.NO_WRAP);
    } else if (value instanceof MessageLite) {
      return toJson((MessageLite) value);
    } else {
      // Any other type fails with a RuntimeException naming the type.
      throw new RuntimeException("Unexpected value of type " + value.getClass() + ": " + value);
    }
  }

  public static class UnsoundProtocolBufferException extends RuntimeException {
    UnsoundProtocolBufferException(InvalidProtocolBufferException e) {
      super(e);
    }
  }
}
