/*
 * Paints its bounds as one rounded rectangle. Fill colour and corner radius are read from the
 * shared state on every draw, so a change to the state shows on the next redraw.
 */
package com;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

// Draws a rounded rectangle filled as its state's model and colour say.
public class ShapeDrawableBase extends Drawable {
    public final ShapeStateBase state;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeDrawableBase(ShapeStateBase state) { this.state = state; }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(state.fillColor);
        // A null model gives square corners, a radius of 0.
        float r = state.shapeAppearanceModel == null ? 0f : state.shapeAppearanceModel.cornerRadius;
        // The same radius is used on both axes, so the corners are circular arcs.
        canvas.drawRoundRect(new RectF(getBounds()), r, r, paint);
    }

    @Override
    public ConstantState getConstantState() { return state; }

    @Override
    public void setAlpha(int alpha) { paint.setAlpha(alpha); invalidateSelf(); }

    @Override
    public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); invalidateSelf(); }

    /**
     * Reported as translucent whatever the colour or alpha.
     */
    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
