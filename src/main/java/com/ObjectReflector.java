package com;

import io.sentry.ILogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

// Turns an object into a map of its instance fields, maxDepth levels deep; deeper objects become their text.
public final class ObjectReflector {
    public final int maxDepth;

    public ObjectReflector(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public final Object toSerializable(ILogger logger, Object object) throws Exception {
        return reflect(object, 0);
    }

    // Below the top, JDK values, arrays and enums are left for the JSON writer.
    private Object reflect(Object object, int depth) throws Exception {
        Class type = object == null ? null : object.getClass();
        if (type == null || depth > 0 && (type.getName().startsWith("java.") || type.isArray() || type.isEnum())) {
            return object;
        }
        if (depth >= maxDepth) {
            return object.toString();
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !fields.containsKey(field.getName())) {
                    field.setAccessible(true);
                    fields.put(field.getName(), reflect(field.get(object), depth + 1));
                }
            }
        }
        return fields;
    }
}
