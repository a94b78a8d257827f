/*
 * Lets callers hand a ShapeAppearanceModel to any object that implements it.
 */
package com;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
