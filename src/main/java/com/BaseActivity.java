package com;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public abstract class BaseActivity extends Activity implements LifecycleHost, KeyEventHost {
    public final LifecycleStateRegistry stateRegistry = new LifecycleStateRegistry(this);

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * The decor view gets the key before the view hierarchy; only when it declines does the helper
     * dispatch, with this activity as the fallback host.
     */
    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return (decorView != null && KeyEventHelper.dispatchBeforeHierarchy(decorView, keyEvent)) || KeyEventHelper.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

    /**
     * Shortcuts get the same first chance at the decor view, then fall through to the platform
     * default.
     */
    @Override // android.app.Activity
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        return (decorView != null && KeyEventHelper.dispatchBeforeHierarchy(decorView, keyEvent)) || super.dispatchKeyShortcutEvent(keyEvent);
    }

    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int initToken = LifecycleDispatcher.initToken;
        EmptyNode.attach(this);
    }

    /**
     * Moves the registry to created before the platform saves state; the registry checks that this
     * runs on the main thread.
     */
    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleStateRegistry registry = this.stateRegistry;
        registry.enforceMainThread("markState");
        registry.moveToCreated();
        super.onSaveInstanceState(bundle);
    }
}
