package com;

/**
 * Pairs a host reference, which is set to this holder itself, with a new fragment manager for the
 * given activity.
 */
public final class FragmentHostHolder {
    public final Object host;
    public final FragmentManagerCore fragmentManager;

    public FragmentHostHolder(BaseActivity activity) {
        this.host = this;
        this.fragmentManager = new FragmentManagerCore(activity);
    }
}
