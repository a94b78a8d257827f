/*
 * Computes a float scale from a given RectF.
 */
package com;

import android.graphics.RectF;

public interface RectMeasurer {
    float computeScale(RectF rect);
}
