package com;

// Left, top, right and bottom insets in pixels.
public record InsetValues(int left, int top, int right, int bottom) {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
}
