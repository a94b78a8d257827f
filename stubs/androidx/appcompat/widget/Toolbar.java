// Stand-in for androidx appcompat Toolbar: a horizontal bar with a navigation (back) button and a title.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    private final ImageButton navButton;

    public Toolbar(Context context) { this(context, null); }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setImageResource(android.R.drawable.ic_menu_revert);
        navButton.setBackground(null);
        // Shown from the start, unlike the public Toolbar, which needs a navigation icon set
        // first.
        addView(navButton, 0, new LinearLayout.LayoutParams(-2, -2));
    }

    public void setNavigationOnClickListener(OnClickListener listener) { navButton.setOnClickListener(listener); }
}
