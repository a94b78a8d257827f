/*
 * show and dismiss only post messages 0 and 1 to the shared main-looper handler, so they can be
 * called from any thread. startShow makes the bar visible at full opacity and rest position, and
 * onViewHidden detaches it.
 */
package com;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

// A transient bar shown at the bottom of a parent: shown and hidden through the main-thread handler.
public class BottomBar {
    /**
     * The handler is static, so one handler on the main looper serves every bar and processes
     * their messages in posting order.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper(), new SnackbarMessageHandler());
    public final ViewGroup targetParent;
    public final BarLayout view;
    public final AccessibilityManager accessibilityManager;
    public Object managerCallback;
    public TimeInterpolator fadeInterpolator = new LinearInterpolator();
    public TimeInterpolator slideInterpolator = new DecelerateInterpolator();
    public long fadeDuration = 75;
    public long slideDuration = 250;
    public int bottomMargin;
    public boolean pendingShow;

    public BottomBar(ViewGroup targetParent, BarLayout view) {
        this.targetParent = targetParent;
        this.view = view;
        // Back-link that lets the layout start a pending show on its next layout pass.
        view.bar = this;
        accessibilityManager = (AccessibilityManager) targetParent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public final void show() { handler.obtainMessage(0, this).sendToTarget(); }

    /**
     * The event travels as the message's arg1, with the bar itself as obj.
     */
    public final void dismiss(int event) { handler.obtainMessage(1, event, 0, this).sendToTarget(); }

    /**
     * A view not yet added to a parent has no margin params, so it is left unchanged.
     */
    public final void updateMargins() {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = bottomMargin;
            view.requestLayout();
        }
    }

    public final void startShow() {
        // Clears the pending flag first, so a later layout pass does not restart the show.
        pendingShow = false;
        view.setAlpha(1f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }

    public final void onViewHidden() {
        // An already detached view is left alone.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
