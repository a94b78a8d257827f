/*
 * Base activity that hands out result launchers with sequential request codes and routes results
 * back to them. It lets a decor-view hook see key events before normal dispatch, and it moves its
 * lifecycle registry to created when instance state is saved.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseActivity extends Activity implements LifecycleHost, KeyEventHost {
    public final LifecycleStateRegistry stateRegistry = new LifecycleStateRegistry(this);
    public final FragmentHostHolder fragmentController = new FragmentHostHolder(this);
    public final ArrayList<ResultLauncher> resultLaunchers = new ArrayList<>();

    /**
     * Request codes start at 0xA000 and grow with the list size, so the first launcher gets 0xA000
     * and the third gets 0xA002. Launchers are never removed here, so each code stays unique for
     * the activity's life.
     */
    public final Object registerForResult(ActivityResultCallback callback, StartForResultContract contract) {
        ResultLauncher launcher = new ResultLauncher(this, 0xA000 + this.resultLaunchers.size(), callback, contract);
        this.resultLaunchers.add(launcher);
        return launcher;
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The first launcher whose code matches gets the parsed result and the scan stops. Codes
        // with no match go to the platform default.
        for (ResultLauncher launcher : this.resultLaunchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onChanged(launcher.contract.parseResult(resultCode, intent));
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // The decor-view hook runs first. Only when it declines, or there is no decor view, does
        // the helper dispatch, with this activity passed as both host and callback.
        return (decorView != null && KeyEventHelper.dispatchBeforeHierarchy(decorView, keyEvent)) || KeyEventHelper.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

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
        LifecycleCallbacksForwarder.attach(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleStateRegistry registry = this.stateRegistry;
        // Must run on the main thread. The registry is moved to created before the platform saves
        // state.
        registry.enforceMainThread("markState");
        registry.moveToCreated();
        super.onSaveInstanceState(bundle);
    }
}
