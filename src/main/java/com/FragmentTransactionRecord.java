/*
 * Batches dialog fragments for a FragmentManagerCore. The caller registers a fragment, adds it
 * with a tag, then commits. Commit posts this record to the main looper, and the manager shows the
 * fragments when it runs.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Collects add operations and runs them on the main thread after commit. */
public final class FragmentTransactionRecord implements Runnable {
    public final FragmentManagerCore manager;
    public final ArrayList operations = new ArrayList();

    public FragmentTransactionRecord(FragmentManagerCore manager) {
        this.manager = manager;
    }

    public final void registerFragment(BaseDialogFragment fragment) {
        // A fragment already tied to a different manager is refused. Registering again with the
        // same manager is allowed.
        if (fragment.fragmentManager != null && fragment.fragmentManager != this.manager) {
            throw new IllegalStateException("Cannot add " + fragment + ": it is attached to a different FragmentManager.");
        }
        fragment.fragmentManager = this.manager;
    }

    public final void addOperation(int containerId, BaseDialogFragment fragment, String tag, int command) {
        fragment.tag = tag;
        this.operations.add(fragment);
    }

    /** Not added to the back stack, so the id is -1. */
    public final int commit(boolean allowStateLoss) {
        // Posting defers the work, so fragments added after commit but before the post runs are
        // still shown.
        new Handler(Looper.getMainLooper()).post(this);
        return -1;
    }

    @Override
    public final void run() {
        // The live list is passed and is not cleared. If this ran twice, the manager's contains
        // check would keep the same fragments from showing twice.
        this.manager.execute(this.operations);
    }
}
