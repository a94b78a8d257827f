/*
 * Only afterTextChanged acts: each completed edit, including clearing the box, calls applyFilter
 * on the LocationsFragment target.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;

/** kind 2: the locations search box refilters the list as the text changes. */
public final class SearchWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The before and during callbacks are required by TextWatcher but need no work here.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((LocationsFragment) this.target).applyFilter();
    }
}
