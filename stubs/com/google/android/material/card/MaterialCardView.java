// Stand-in for material MaterialCardView: a FrameLayout with a rounded solid background colour, at first the theme's
// floating surface colour.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This draws only a rounded GradientDrawable background and ignores XML card attributes such as
 * cardCornerRadius and elevation, unlike the library.
 */
public class MaterialCardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    public MaterialCardView(Context context) { this(context, null); }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        card.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        TypedArray surface = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackgroundFloating});
        card.setColor(surface.getColor(0, 0xFFFFFFFF));
        surface.recycle();
        setBackground(card);
    }

    public void setCardBackgroundColor(int color) { card.setColor(color); invalidate(); }
}
