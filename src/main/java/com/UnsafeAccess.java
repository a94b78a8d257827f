package com;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Reads and writes an object's field at a raw field offset.
public final class UnsafeAccess {
    /**
     * Fetched once, by reflection, when the class initialises.
     */
    public static final Unsafe UNSAFE;

    static {
        try {
            // The singleton sits in Unsafe's private static field theUnsafe, which is made
            // accessible so it can be read.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failure becomes an ExceptionInInitializerError, and the class cannot be used after
            // that.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The offset comes first here, unlike Unsafe's own (object, offset) order; it must be an
     * offset of a field of obj's class, and nothing checks this.
     */
    public static Object getObject(long offset, Object obj) {
        return UNSAFE.getObject(obj, offset);
    }

    public static void putObject(long offset, Object obj, Object value) {
        UNSAFE.putObject(obj, offset, value);
    }
}
