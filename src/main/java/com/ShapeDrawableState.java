/*
 * Drawable constant state that holds a shape appearance model and a bounds rectangle. The copy
 * constructor shares the same RectF instead of copying it. newDrawable builds a
 * CutoutShapeDrawable from this state and invalidates it before returning it.
 */
package com;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends ShapeStateBase {

    public final RectF bounds;

    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel, RectF rectF) {
        super(shapeAppearanceModel);
        this.bounds = rectF;
    }

    public ShapeDrawableState(ShapeDrawableState other) {
        super(other);
        this.bounds = other.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        ShapeDrawableBase shapeDrawable = new CutoutShapeDrawable(this);
        shapeDrawable.invalidateSelf();
        return shapeDrawable;
    }
}
