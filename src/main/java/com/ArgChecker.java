/*
 * The null checks throw NullPointerException with a message naming the argument or expression; the
 * other helpers compare values or build an already finished UpdateInfo.
 */
package com;

// Static argument and value checks used across the code, plus a completed task helper.
public final class ArgChecker {
    /**
     * The private constructor prevents instances from being created outside the class.
     */
    private ArgChecker() {}

    public static void requireNonNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe equality: two nulls are equal, null and non-null are not, and otherwise
        // a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }

    public static int compareChars(char a, char b) {
        // Chars widen to int, so the difference cannot overflow; for example, 'a' minus 'b' gives
        // -1, a negative order.
        return a - b;
    }

    // A task already completed with the given result.
    public static UpdateInfo completedResult(Object result) {
        UpdateInfo task = new UpdateInfo();
        task.setResult(result);
        return task;
    }
}
