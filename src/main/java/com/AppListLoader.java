/*
 * Builds the split-tunneling app list and pushes it into the settings screen's adapter. A type-0
 * loader reads every installed application and marks the ones whose package names appear in items.
 * It then sorts the entries and flags the first entry of each of three sections as a header,
 * inserting a placeholder header when a section is empty. Finally it posts a type-1 loader
 * carrying the finished list to the UI thread, which swaps the list into the adapter through a
 * computed diff. Both instances work on the same activity's preferences, adapter and recycler
 * view.
 */
package com;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;

import com.selbenia.ui.SettingsSplitAppsActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class AppListLoader implements Runnable
{
    /**
     * Selects the branch of run: 0 builds the list, and any other value applies items to the
     * adapter.
     */
    public final int type;
    public final SettingsSplitAppsActivity activity;
    /**
     * For type 0, the excluded package names; for other types, the finished list of AppEntry rows.
     */
    public final List items;

    public AppListLoader(final SettingsSplitAppsActivity activity, final List items, final int type) {
        this.type = type;
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public final void run() {
        final int type = this.type;
        final List items = this.items;
        final SettingsSplitAppsActivity activity = this.activity;
        switch (type) {
            case 0: {
                // Loads installed apps and groups them into excluded, regular and system sections.
                final int defaultFlags = SettingsSplitAppsActivity.defaultFlags;
                int excludedCount = 0;
                // Every entry, placeholders included, carries the current split-tunneling switch
                // state.
                final boolean enabled = activity.prefs.isSplitTunnelingEnabled();
                final ArrayList list = new ArrayList<>();
                final PackageManager packageManager = activity.getPackageManager();
                int systemCount = 0;
                int regularCount = 0;
                for (ApplicationInfo info : packageManager.getInstalledApplications(128)) {
                    final boolean excluded = items.contains(info.packageName);
                    // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM.
                    final boolean system = (info.flags & 1) != 0;
                    final String applicationLabel = packageManager.getApplicationLabel(info).toString();
                    list.add(new AppEntry(info.packageName, applicationLabel, system, excluded, enabled));
                    // Excluded apps are counted only as excluded, even when they are system apps,
                    // so the three counts add up to the number of installed apps.
                    if (excluded) {
                        excludedCount++;
                    } else {
                        if (system) {
                            systemCount++;
                            continue;
                        }
                        regularCount++;
                    }
                }
                // List.sort is stable, so each later sort keeps the earlier order among ties. The
                // AppLabelKey order therefore survives inside the groups formed by the two
                // AppEntryComparator passes, and comparator 6 gives the outermost order.
                list.sort(Comparator.comparing(new AppLabelKey(0)));
                list.sort(new AppEntryComparator(5));
                list.sort(new AppEntryComparator(6));
                // The header indices below rely on the sorts having placed excluded entries first,
                // then regular, then system. Example: 2 excluded, 0 regular and 3 system marks
                // index 0 as the excluded header and inserts a regular placeholder at index 2,
                // setting regularCount to 1. It then marks index 3 as the system header.
                if (excludedCount > 0) {
                    final AppEntry entry = (AppEntry) list.get(0);
                    entry.isHeader = true;
                    entry.section = 1;
                    entry.sectionCount = excludedCount;
                } else {
                    final AppEntry entry = new AppEntry("excluded", "", false, true, enabled);
                    entry.isHeader = true;
                    entry.isPlaceholder = true;
                    entry.section = 1;
                    list.add(0, entry);
                    // Counting the placeholder keeps the later index arithmetic pointing past it.
                    excludedCount = 1;
                }
                if (regularCount > 0) {
                    final AppEntry entry = (AppEntry) list.get(excludedCount);
                    entry.isHeader = true;
                    entry.section = 2;
                    entry.sectionCount = regularCount;
                } else {
                    final AppEntry entry = new AppEntry("regular", "", false, false, enabled);
                    entry.isHeader = true;
                    entry.isPlaceholder = true;
                    entry.section = 2;
                    list.add(excludedCount, entry);
                    regularCount = 1;
                }
                if (systemCount > 0) {
                    final AppEntry entry = (AppEntry) list.get(excludedCount + regularCount);
                    entry.isHeader = true;
                    entry.section = 3;
                    entry.sectionCount = systemCount;
                } else {
                    final AppEntry entry = new AppEntry("system", "", true, false, enabled);
                    entry.isHeader = true;
                    entry.isPlaceholder = true;
                    entry.section = 3;
                    // No index follows the system section, so its placeholder can simply go at the
                    // end.
                    list.add(entry);
                }
                activity.runOnUiThread(new AppListLoader(activity, list, 1));
                return;
            }
            default: {
                // 8 is View.GONE, so the progress indicator hides once the data arrives.
                activity.progressView.setVisibility(8);
                // The diff is taken against the adapter's current rows before they are replaced.
                // The adapter then gets its own ArrayList copy of items.
                final DiffOutcome diff = DiffCalculator.calculateDiff(new AppDiffCallback(activity.adapter.items, items, 1));
                activity.adapter.items = new ArrayList(items);
                // Saving and restoring the layout manager's state around the dispatch keeps the
                // scroll position. If any of this throws, for example when there is no layout
                // manager, the updates are dispatched without it.
                try {
                    final Parcelable state = activity.recyclerView.getLayoutManager().onSaveInstanceState();
                    diff.dispatchUpdatesTo(activity.adapter);
                    activity.recyclerView.getLayoutManager().onRestoreInstanceState(state);
                }
                catch (Exception ex) {
                    diff.dispatchUpdatesTo(activity.adapter);
                }
                return;
            }
        }
    }
}
