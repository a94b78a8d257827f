package com;

// A view's scale and translation as a constraint set keeps them.
public final class TransformState {
    public float scaleX = 1f, scaleY = 1f, translationX, translationY;
}
