/*
 * Turns a loaded list of strings into one comma-separated summary on a text view, and shows the
 * 'none' string when no name is left.
 */
package com;

import android.text.TextUtils;
import android.widget.TextView;

import com.selbenia.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

// Summaries in settings: 0 the excluded IPs (the list is also kept as the view's tag for the editor),
// 1 the split apps by label.
public final class SettingsListObserver implements DataObserver {
    public final SettingsActivity activity;
    public final TextView textView;
    public final int type;

    public SettingsListObserver(SettingsActivity activity, TextView textView, int type) {
        this.activity = activity;
        this.textView = textView;
        this.type = type;
    }

    @Override
    public final void onItemsLoaded(Object obj) {
        // Unchecked cast: the data must be a List of String, or the loop below throws
        // ClassCastException.
        final List<String> items = (List<String>) obj;
        final List<String> names = new ArrayList<>();
        for (String item : items) {
            // For type 1 each item is a package name replaced by its label; empty names are
            // skipped, so items [a, b] where b's label is empty show only a's label.
            final String name = this.type == 0 ? item : this.activity.getAppLabel(item);
            if (!name.isEmpty()) names.add(name);
        }
        if (this.type == 0) {
            // The tag holds a copy of every raw item, empty ones included.
            this.textView.setTag(new ArrayList<>(items));
        }
        this.textView.setText(names.isEmpty()
            ? this.activity.getString(com.selbenia.R.string.settingsNone) : TextUtils.join(", ", names));
    }
}
