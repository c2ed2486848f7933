/*
 * Renders a protocol buffer message as indented JSON for debugging, using reflection over its
 * public accessor methods. messageToJson derives field names from the accessor names. fieldToJson
 * and repeatedFieldToJson fetch each value through the matching has/get or get…List methods.
 * valueToJson converts scalars, enums and nested messages, and recurses back through toJson for
 * nested messages. Checked exceptions from reflection or JSON building are rethrown as
 * RuntimeException.
 */
package com.syrovio.core;

import com.google.protobuf.MessageLite;
import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Low-level protocol buffer utilities.
 */
public final class Protos {
    private Protos() {
    }

    /**
     * Create a string of a message for use during development and debugging. The format of
     * this string is neither normative nor stable.
     */
    public static String toDebugString(MessageLite message) {
        try {
            // toString(2) indents each nesting level by two spaces.
            return toJson(message).toString(2);
        }
        catch(JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject toJson(MessageLite message) {
        try {
            return messageToJson(message);
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static JSONObject messageToJson(MessageLite message) throws Exception {
        Method[] methods = message.getClass().getMethods();
        // Field names come from the "has" accessors; repeated field names from the "Count" accessors.
        List<String> fields = Lists.newArrayList();
        List<String> repeatedFields = Lists.newArrayList();
        for(Method method : methods) {
            String name = method.getName();
            // hashCode is excluded because it also starts with "has"; for a method hasTitle the
            // recorded field name is Title.
            if(!name.equals("hashCode") && name.startsWith("has")) {
                fields.add(method.getName().substring(3, method.getName().length()));
            }
            else if(name.endsWith("Count")) {
                // For getTagsCount, three leading characters and the five-character "Count" suffix
                // are stripped, giving Tags.
                repeatedFields.add(name.substring(3, name.length() - 5));
            }
        }

        JSONObject jo = new JSONObject();
        for(String field : fields) {
            Object value = fieldToJson(message, field);
            // A null here means the field is unset or has no matching accessor, so the key is left
            // out.
            if(value != null) {
                jo.put(field, value);
            }
        }
        for(String field : repeatedFields) {
            JSONArray value = repeatedFieldToJson(message, field);
            // Empty repeated fields are omitted rather than written as empty arrays.
            if(value.length() != 0) {
                jo.put(field, value);
            }
        }
        return jo;
    }

    private static Object fieldToJson(MessageLite message, String field) throws Exception {
        try {
            Boolean isSet = (Boolean) message.getClass().getMethod("has" + field)
                    .invoke(message);
            if(isSet) {
                Object value = message.getClass().getMethod("get" + field).invoke(message);
                return valueToJson(value);
            }
        }
        catch(NoSuchMethodException e) {
        }
        return null;
    }

    private static JSONArray repeatedFieldToJson(MessageLite message, String field)
            throws Exception {
        JSONArray values = new JSONArray();
        try {
            // Elements are read through the get…List accessor; if it does not exist, an empty
            // array comes back and the field is dropped.
            List<?> elements = (List<?>) message.getClass().getMethod("get" + field + "List")
                    .invoke(message);
            for(Object element : elements) {
                values.put(valueToJson(element));
            }
        }
        catch(NoSuchMethodException e) {
        }
        return values;
    }

    private static Object valueToJson(Object value) throws Exception {
        if(value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if(value instanceof Enum<?>) {
            return value.toString();
        }
        if(value instanceof MessageLite) {
            return toJson((MessageLite) value);
        }
        // Any other value type aborts the whole conversion.
        throw new RuntimeException("Unexpected value of type " + value.getClass() + ": " + value);
    }
}
