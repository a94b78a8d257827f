/*
 * Binds AppEntry items to rows of a recycler list. Each row is built with a title and a check box.
 * Binding shows the title only on header rows and hides the box on placeholders. A click on a box
 * goes to a listener that finds its entry through the box's tag and saves the choice.
 */
package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selbenia.ui.SettingsSplitAppsActivity;

import java.util.ArrayList;
import java.util.List;

// Rows of the split apps list: a section title on header rows, then the app's check box (none on a placeholder).
public final class SplitAppsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final SettingsSplitAppsActivity activity;
    /**
     * A raw list: every element must be an AppEntry, or binding throws ClassCastException.
     */
    public List items = new ArrayList();

    public SplitAppsAdapter(SettingsSplitAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, with child 0 the title and child 1 the check box;
        // onBindViewHolder depends on this order.
        final LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(parent.getContext()));
        final CheckBox checkBox = new CheckBox(parent.getContext());
        // One listener per row; it finds the clicked app through the tag set at bind time, so a
        // recycled row needs no new listener.
        checkBox.setOnClickListener(new SplitAppsClickListener(this.activity, 0, null));
        row.addView(checkBox);
        return new RecyclerViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final AppEntry entry = (AppEntry) this.items.get(position);
        final ViewGroup row = (ViewGroup) holder.itemView;
        final TextView title = (TextView) row.getChildAt(0);
        // Visibility is set on every bind because rows are reused; without this a header's title
        // could stay visible on a plain row.
        title.setVisibility(entry.isHeader ? View.VISIBLE : View.GONE);
        if (entry.isHeader) {
            // Section 1 is the chosen apps, named after the allowed or excluded mode; section 2 is
            // apps; any other value is system apps.
            final int name = entry.section == 1
                ? (this.activity.prefs.isAllowedAppsMode() ? com.selbenia.R.string.settingsAllowedApps : com.selbenia.R.string.settingsExcludedApps)
                : entry.section == 2 ? com.selbenia.R.string.settingsApps : com.selbenia.R.string.settingsSystemApps;
            // The count is added unless the header is a placeholder, for example "Apps (12)".
            title.setText(this.activity.getString(name) + (entry.isPlaceholder ? "" : " (" + entry.sectionCount + ")"));
        }
        final CheckBox checkBox = (CheckBox) row.getChildAt(1);
        // Box visibility, tag, text, checked and enabled state are all reset on each bind, for the
        // same reason of reuse.
        checkBox.setVisibility(entry.isPlaceholder ? View.GONE : View.VISIBLE);
        checkBox.setTag(entry);
        checkBox.setText(entry.label);
        checkBox.setChecked(entry.isExcluded);
        checkBox.setEnabled(entry.enabled);
    }
}
