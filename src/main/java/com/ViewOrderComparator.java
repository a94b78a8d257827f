/*
 * Multi-purpose comparator whose kind picks the ordering: views by elevation or top edge, index
 * pairs, prefetch tasks, natural order, timestamped entries, or strings from the fifth character
 * on. The no-argument constructor uses kind 5.
 */
package com;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Date;

public final class ViewOrderComparator implements Comparator {
    public int kind;

    public ViewOrderComparator() {
        this(5);
    }

    public ViewOrderComparator(int kind) {
        this.kind = kind;
    }

    public final int compareByElevation(View first, View second) {
        // Kind 0 sorts higher Z first. Any other kind, such as 3 when routed here, compares top
        // edges ascending, so a view at top 10 sorts before one at 40.
        switch (kind) {
            case 0:
                float firstZ = ViewElevation.getZ(first);
                float secondZ = ViewElevation.getZ(second);
                return firstZ > secondZ ? -1 : firstZ < secondZ ? 1 : 0;
            default:
                return first.getTop() - second.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                return compareByElevation((View) first, (View) second);
            case 1:
                IndexedPair pair = (IndexedPair) first;
                IndexedPair otherPair = (IndexedPair) second;
                // Ascending by primary, with ties broken by secondary.
                int primaryDiff = pair.primary - otherPair.primary;
                return primaryDiff == 0 ? pair.secondary - otherPair.secondary : primaryDiff;
            case 2:
                PrefetchTask task = (PrefetchTask) first;
                PrefetchTask otherTask = (PrefetchTask) second;
                RecyclerView recyclerView = task.view;
                // Tasks with a view come before those without, and then immediate tasks come
                // first. Next, higher velocity sorts first, and last, smaller distance. Velocities
                // 5 and 3 give 3 − 5 = −2, so the faster task sorts ahead.
                int otherHasNoView = otherTask.view == null ? 1 : 0;
                int hasNoView = recyclerView == null ? 1 : 0;
                if (hasNoView != otherHasNoView) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != otherTask.immediate) {
                    return immediate ? -1 : 1;
                }
                int velocityDiff = otherTask.velocity - task.velocity;
                if (velocityDiff != 0) {
                    return velocityDiff;
                }
                return task.distance - otherTask.distance;
            case 3:
                return compareByElevation((View) first, (View) second);
            case 4:
                // Natural ordering, so the elements must be mutually Comparable.
                return ((Comparable) first).compareTo((Comparable) second);
            case 5:
                // Ascending by the Date values in each element's timestamp, compared through clones.
                io.sentry.Breadcrumb breadcrumb = (io.sentry.Breadcrumb) first;
                io.sentry.Breadcrumb otherBreadcrumb = (io.sentry.Breadcrumb) second;
                return ((Date) breadcrumb.timestamp.clone()).compareTo((Date) otherBreadcrumb.timestamp.clone());
            default:
                String text = (String) first;
                String otherText = (String) second;
                // Both strings must be non-null. The comparison skips the first four characters,
                // so "abcdX" against "wxyzA" compares X with A and returns 1.
                ArgChecker.requireNonNull(text, "a");
                ArgChecker.requireNonNull(otherText, "b");
                int minLength = Math.min(text.length(), otherText.length());
                for (int index = 4; index < minLength; index++) {
                    char ch = text.charAt(index);
                    char otherChar = otherText.charAt(index);
                    if (ch != otherChar) {
                        return ArgChecker.compareChars(ch, otherChar) >= 0 ? 1 : -1;
                    }
                }
                // When no differing character is found, the longer string sorts after. Strings of
                // four characters or fewer are compared only by length.
                int textLength = text.length();
                int otherLength = otherText.length();
                if (textLength == otherLength) {
                    return 0;
                }
                return textLength >= otherLength ? 1 : -1;
        }
    }
}
