package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

// A list decoration drawing the theme's list divider below each item.
public class ItemDecorationBase {
    public final Drawable divider;
    public final int height;

    public ItemDecorationBase(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable d = a.getDrawable(0);
        a.recycle();
        divider = d != null ? d : new ColorDrawable(0x1F000000);
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        outRect.set(0, 0, 0, height);
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
        Rect r = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            r.setEmpty();
            getItemOffsets(r, child, parent, state);
            if (r.bottom <= 0) continue;
            int top = child.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + r.bottom);
            divider.draw(canvas);
        }
    }
}
