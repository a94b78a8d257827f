/*
 * Puts any view given to setContentView(View) inside one frame container, and makes that container
 * the dialog's content.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A dialog whose content sits in a bottom sheet container. */
public final class SheetDialog extends Dialog {
    public final FrameLayout container;
    /**
     * Null until createBehavior is called.
     */
    public BottomSheetBehavior behavior;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
        this.container = new FrameLayout(context);
    }

    public final void createBehavior() {
        this.behavior = new BottomSheetBehavior();
    }

    @Override
    public final void setContentView(View view) {
        // Clears the earlier content, so after each call the container has exactly one child.
        this.container.removeAllViews();
        this.container.addView(view);
        // The container, not the given view, becomes the dialog's content.
        super.setContentView(this.container);
    }
}
