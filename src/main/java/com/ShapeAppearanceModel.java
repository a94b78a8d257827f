package com;

// How a shape looks: the radius of its corners.
public final class ShapeAppearanceModel {
    public final float cornerRadius;

    public ShapeAppearanceModel(float cornerRadius) { this.cornerRadius = cornerRadius; }
}
