/*
 * Sizes a gap once, from the theme's listDivider drawable, and reports that gap as each item's
 * bottom offset.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

// A list decoration that leaves room for the theme's list divider below each item.
public class ItemDecorationBase {
    public final int height;

    public ItemDecorationBase(Context context) {
        // The attributes array is recycled right after the drawable is read out of it.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = attributes.getDrawable(0);
        attributes.recycle();
        // getIntrinsicHeight returns -1 when the drawable has no fixed height, and the theme may
        // have no divider at all. Both cases fall back to a 1-pixel gap.
        height = Math.max(1, divider != null ? divider.getIntrinsicHeight() : 0);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        outRect.set(0, 0, 0, height);
    }
}
