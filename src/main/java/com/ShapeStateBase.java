package com;

import android.graphics.drawable.Drawable;

// Shared state of a shape drawable: its appearance model and fill colour.
public abstract class ShapeStateBase extends Drawable.ConstantState {
    public ShapeAppearanceModel shapeAppearanceModel;
    public int fillColor;

    public ShapeStateBase(ShapeAppearanceModel model) { this.shapeAppearanceModel = model; }

    public ShapeStateBase(ShapeStateBase other) {
        this.shapeAppearanceModel = other.shapeAppearanceModel;
        this.fillColor = other.fillColor;
    }

    @Override
    public int getChangingConfigurations() { return 0; }
}
