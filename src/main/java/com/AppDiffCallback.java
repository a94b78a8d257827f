/*
 * Tells a list differ which rows match by package, and which matched rows must be redrawn because
 * a shown field changed.
 */
package com;

import java.util.List;

// Compares the shown split apps list with a reloaded one: same package = same item.
public final class AppDiffCallback {
    public final List oldItems;
    public final List newItems;
    public final int type;

    public AppDiffCallback(List oldItems, List newItems, int type) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.type = type;
    }

    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Matching by package alone lets a row that moved or got a new label count as the same
        // item rather than as a removal plus an addition.
        return ((AppEntry) this.oldItems.get(oldPosition)).packageName.equals(((AppEntry) this.newItems.get(newPosition)).packageName);
    }

    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        final AppEntry a = (AppEntry) this.oldItems.get(oldPosition);
        final AppEntry b = (AppEntry) this.newItems.get(newPosition);
        // Compares every AppEntry field except packageName, which already matched, and isSystem;
        // any difference marks the row for redraw.
        return a.isExcluded == b.isExcluded && a.enabled == b.enabled && a.isHeader == b.isHeader
            && a.isPlaceholder == b.isPlaceholder && a.section == b.section && a.sectionCount == b.sectionCount
            && a.label.equals(b.label);
    }
}
