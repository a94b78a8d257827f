/*
 * Handles the keyboard action on a LocationsFragment text field. Only a search or done action
 * acts. The target is cast to LocationsFragment, and the kind value is never read.
 */
package com;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** kind 1: the search key in the locations box hides the keyboard and applies the filter. */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any other action returns false, which leaves it to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        LocationsFragment fragment = (LocationsFragment) this.target;
        FontProviderFinder.hideKeyboard(fragment.requireActivity(), textView);
        fragment.applyFilter();
        // Returning true marks the action as consumed.
        return true;
    }
}
