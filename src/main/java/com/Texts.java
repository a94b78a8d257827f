package com;

public final class Texts {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String text, int value) {
        return text + value;
    }

    public static String concat(String text, int value, String text2, int value2) {
        return text + value + text2 + value2;
    }
}
