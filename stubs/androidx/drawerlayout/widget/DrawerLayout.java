// Stand-in for androidx DrawerLayout: a FrameLayout whose children with a layout_gravity start/end are drawers shown or hidden.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) { this(context, null); }

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private static int side(View child) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
        int g = Gravity.getAbsoluteGravity(lp.gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.LEFT || g == Gravity.RIGHT ? g : 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0) child.setVisibility(GONE);
    }

    /** The drawer child whose layout_gravity matches the given (relative) gravity, or null. */
    public final View findDrawerWithGravity(int gravity) {
        int want = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == want) return child;
        }
        return null;
    }

    /** Whether the drawer view is open. */
    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }

    /** Closes all drawers. */
    public final void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Hidden at once, whereas the public DrawerLayout slides its drawers closed with an
            // animation.
            if (side(child) != 0) child.setVisibility(GONE);
        }
    }

    public final void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        // Shown at once, whereas the public DrawerLayout slides the drawer open with an animation.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }
}
