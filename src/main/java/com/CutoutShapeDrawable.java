package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

// A shape drawable with its state's bounds cut out (left transparent), e.g. the gap for a field's label.
public final class CutoutShapeDrawable extends ShapeDrawableBase {
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CutoutShapeDrawable(ShapeDrawableState state) {
        super(state);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void draw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        super.draw(canvas);
        canvas.drawRect(((ShapeDrawableState) state).bounds, clear);
        canvas.restoreToCount(layer);
    }
}
