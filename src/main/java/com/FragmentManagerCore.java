package com;

import java.util.ArrayList;

/**
 * Keeps the dialog fragments already shown for an activity and shows each one handed over by a
 * committed transaction.
 */
public final class FragmentManagerCore {
    public final BaseActivity activity;
    public final ArrayList fragments = new ArrayList();

    public FragmentManagerCore(BaseActivity activity) {
        this.activity = activity;
    }

    public final void execute(ArrayList operations) {
        for (Object fragment : operations) {
            BaseDialogFragment dialogFragment = (BaseDialogFragment) fragment;
            // A fragment that is already tracked is skipped, and so is every fragment once the
            // activity is finishing or destroyed. That way a late run does not show a dialog on a
            // dead activity.
            if (!this.fragments.contains(dialogFragment) && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.fragments.add(dialogFragment);
                dialogFragment.showIn(this);
            }
        }
    }
}
