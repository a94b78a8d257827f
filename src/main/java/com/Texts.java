/*
 * Joins strings and ints written in decimal, so concat("v", 1, ".", 2) gives "v1.2".
 */
package com;

public final class Texts {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }
}
