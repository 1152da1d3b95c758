// Part of the in-memory JVM stand-in for Realm Java; Realm has no class of this name. It imports
// JSON the way Realm's generated proxies do: each JSON key sets the persisted field of the same
// name, keys without a field are ignored, nested objects become linked objects and arrays become
// RealmLists.
package io.realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RealmJson {

    /** Realm's "/Date(1234567890)/" form of a date. */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)(?:[+-]\\d*)?\\)/");

    private RealmJson() {
    }

    /**
     * Creates the object, or with update changes the stored object that has the JSON's primary
     * key; an update only sets the keys present in the JSON. Nested objects are imported the
     * same way (objects without a primary key are always created).
     */
    static <E> E importObject(RealmStore store, Class<E> clazz, JSONObject json, boolean update) {
        Field primaryKey = RealmStore.primaryKey(clazz);
        E target = null;
        if (primaryKey != null && json.has(primaryKey.getName())) {
            Object key = convert(primaryKey.getType(), json.opt(primaryKey.getName()), primaryKey.getName());
            target = clazz.cast(store.find(clazz, primaryKey, key));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        } else if (primaryKey != null && update) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + primaryKey.getName() + "'.");
        }
        boolean created = target == null;
        if (created) {
            target = RealmStore.newInstance(clazz);
        }
        for (Field field : RealmStore.fields(clazz)) {
            if (json.has(field.getName())) {
                write(store, target, field, json.opt(field.getName()), update);
            }
        }
        if (created) {
            store.add(target);
        }
        return target;
    }

    private static void write(RealmStore store, Object target, Field field, Object value, boolean update) {
        Class<?> type = field.getType();
        String name = field.getName();
        if (RealmList.class.isAssignableFrom(type)) {
            List<Object> items = new ArrayList<>();
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                Class<?> elementType = RealmStore.elementType(field);
                for (int i = 0; i < array.length(); i++) {
                    items.add(read(store, elementType, array.opt(i), name, update));
                }
            } else if (value != JSONObject.NULL) {
                throw new IllegalArgumentException("Field '" + name + "' needs a JSON array, not: " + value);
            }
            RealmStore.setList(target, field, items);
        } else {
            RealmStore.set(field, target, read(store, type, value, name, update));
        }
    }

    private static Object read(RealmStore store, Class<?> type, Object value, String name, boolean update) {
        if (!RealmModel.class.isAssignableFrom(type)) {
            return convert(type, value, name);
        }
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("Field '" + name + "' needs a JSON object, not: " + value);
        }
        return importObject(store, type, (JSONObject) value, update);
    }

    /** Converts a JSON value (string, number, boolean or null) to a field type. */
    static Object convert(Class<?> type, Object value, String name) {
        if (value == null || value == JSONObject.NULL) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == Date.class) {
            return value instanceof Number ? new Date(((Number) value).longValue()) : parseDate(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            String text = value.toString();
            if (value instanceof Boolean || "true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
                return Boolean.valueOf(text);
            }
            throw new IllegalArgumentException("Field '" + name + "': not a boolean: " + value);
        }
        BigDecimal number;
        try {
            number = new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Field '" + name + "': not a number: " + value, e);
        }
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        throw new IllegalArgumentException("Field '" + name + "' has a type that JSON import does not support: " + type.getName());
    }

    /**
     * Reads a date as Realm does: "/Date(ms)/", a number of milliseconds, or ISO 8601. An ISO
     * date-time without an offset is taken as UTC; a bare date as local midnight.
     */
    private static Date parseDate(String text) {
        if (text.isEmpty()) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(text);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        try {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException ignored) {
            // not a date-time with an offset
        }
        try {
            return Date.from(LocalDateTime.parse(text).toInstant(ZoneOffset.UTC));
        } catch (DateTimeParseException ignored) {
            // not a date-time without an offset
        }
        try {
            return Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant());
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Not a date: " + text, e);
        }
    }
}
