/*
 * Handles two message codes for a bottom bar passed as message.obj: what 0 attaches and shows it,
 * what 1 hides it, and any other code returns false, leaving the message unhandled. Showing adds
 * the bar view to its target parent only if the view has no parent yet. When it adds the view and
 * the view has coordinator params, it also wires a swipe behavior. The show then starts at once if
 * the view is laid out, and is only flagged as pending otherwise.
 */
package com;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarMessageHandler implements Handler.Callback {
  @Override
  public final boolean handleMessage(Message message) {
    switch (message.what) {
      case 0: {
        BottomBar bar = (BottomBar) message.obj;
        BarLayout view = bar.view;
        if (view.getParent() == null) {
          ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
          if (layoutParams instanceof CoordinatorParams) {
            CoordinatorParams params = (CoordinatorParams) layoutParams;
            BaseTransientBottomBar.Behavior behavior = new BaseTransientBottomBar.Behavior();
            SwipeDelegate delegate = behavior.delegate;
            // getClass() throws NullPointerException if the behavior has no delegate, before the
            // callback is assigned.
            delegate.getClass();
            delegate.callback = bar.managerCallback;
            behavior.listener = new TaggedHolder(8, bar);
            params.setBehavior(behavior);
            params.insetEdge = 80;
          }
          // The flag is true only while addView runs and is cleared right after.
          view.addingToTarget = true;
          bar.targetParent.addView(view);
          view.addingToTarget = false;
          bar.updateMargins();
          view.setVisibility(4);
        }
        WeakHashMap viewMap = ViewSupport.viewMap;
        // If layout has not happened yet, pendingShow records the deferred show; this handler
        // never clears it.
        if (ViewLayoutApi.isLaidOut(view)) {
          bar.startShow();
        } else {
          bar.pendingShow = true;
        }
        return true;
      }
      case 1: {
        BottomBar bar = (BottomBar) message.obj;
        int event = message.arg1;
        AccessibilityManager accessibilityManager = bar.accessibilityManager;
        boolean animate;
        if (accessibilityManager != null) {
          List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(1);
          // Animation runs only when no spoken-feedback (type 1) services are enabled. A null list
          // counts as services present, so the bar hides with no animation.
          animate = services != null && services.isEmpty();
        } else {
          animate = true;
        }
        if (animate) {
          BarLayout view = bar.view;
          // Only a VISIBLE (0) view is animated; otherwise control falls through to onViewHidden.
          if (view.getVisibility() == 0) {
            // Mode 1 fades from 1 to 0 through FadeUpdateListener; any other mode slides.
            if (view.getAnimationMode() == 1) {
              ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
              animator.setInterpolator(bar.fadeInterpolator);
              animator.addUpdateListener(new FadeUpdateListener(bar, 0));
              animator.setDuration(bar.fadeDuration);
              animator.addListener(new BarAnimatorListener(bar, event, 0));
              animator.start();
              return true;
            }
            ValueAnimator animator = new ValueAnimator();
            int height = view.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The slide distance is the height plus the bottom margin when the params carry
            // margins, e.g. 120 + 16 = 136 px; otherwise it is the height alone.
            animator.setIntValues(0,
                layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : height);
            animator.setInterpolator(bar.slideInterpolator);
            animator.setDuration(bar.slideDuration);
            // Both animation paths pass the dismiss event from arg1 to BarAnimatorListener.
            animator.addListener(new BarAnimatorListener(bar, event, 1));
            animator.addUpdateListener(new SlideUpdateListener(bar));
            animator.start();
            return true;
          }
        }
        bar.onViewHidden();
        return true;
      }
      default:
        return false;
    }
  }
}
