package com;

// A guideline's placement (begin/end offset or percent) and the frame it resolved to.
public final class GuideState {
    public int mode, begin = -1, end = -1, orientation = -1, width, height, left, top, right;
    public float percent = -1f, x, y, z;
}
