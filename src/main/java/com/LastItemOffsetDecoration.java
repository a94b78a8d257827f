/*
 * Item decoration that applies the base class offsets to every item except the adapter's last one.
 * The mode value picks between two branches that contain the same steps.
 */
package com;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemOffsetDecoration extends ItemDecorationBase {
    public final int mode;

    public LastItemOffsetDecoration(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    // The last item of the adapter gets no offsets.
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
        switch (this.mode) {
            case 0: {
                parent.getClass();
                RecyclerViewHolder recyclerViewHolder = RecyclerView.getChildViewHolderInt(view);
                // A view with no holder gets position -1. That only equals the last index when the
                // adapter has zero items, and then it also gets an empty rect.
                int position = recyclerViewHolder != null ? recyclerViewHolder.getPosition() : -1;
                // With no adapter, every item keeps the base offsets. Example: with 5 items,
                // position 4 gets an empty rect and position 3 gets the base offsets.
                if (parent.getAdapter() == null || position != parent.getAdapter().getItemCount() - 1) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                } else {
                    // setEmpty sets all four sides of the rect to zero.
                    outRect.setEmpty();
                    return;
                }
            }
            default: {
                parent.getClass();
                RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(view);
                int position = holder != null ? holder.getPosition() : -1;
                if (parent.getAdapter() == null || position != parent.getAdapter().getItemCount() - 1) {
                    super.getItemOffsets(outRect, view, parent, state);
                    return;
                } else {
                    outRect.setEmpty();
                    return;
                }
            }
        }
    }
}
