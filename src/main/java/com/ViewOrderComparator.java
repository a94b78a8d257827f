package com;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.Date;
import java.util.WeakHashMap;

/**
 * One comparator for several element types; kind selects both the type and the rule, defaulting to
 * 5.
 */
public final class ViewOrderComparator implements Comparator {
    public int kind;

    public ViewOrderComparator() {
        this(5);
    }

    public ViewOrderComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 puts higher Z first; any other kind orders by top edge, ascending, so kind 3 sorts by
     * top rather than by Z.
     */
    public final int compareByElevation(View view, View view2) {
        switch (kind) {
            case 0:
                WeakHashMap weakHashMap = ViewSupport.viewMap;
                float fM = ViewElevation.getZ(view);
                float fM2 = ViewElevation.getZ(view2);
                return fM > fM2 ? -1 : fM < fM2 ? 1 : 0;
            default:
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return compareByElevation((View) obj, (View) obj2);
            case 1:
                IndexedPair pair = (IndexedPair) obj;
                IndexedPair pair2 = (IndexedPair) obj2;
                // Ascending by primary, then by secondary; subtraction assumes each difference
                // fits in an int.
                int i = pair.primary - pair2.primary;
                return i == 0 ? pair.secondary - pair2.secondary : i;
            case 2:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.view;
                // Tasks with a view come before those without; then immediate ones first, then
                // higher velocity, then shorter distance.
                int i2 = task2.view == null ? 1 : 0;
                int i3 = recyclerView == null ? 1 : 0;
                if (i3 != i2) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean z = task.immediate;
                if (z != task2.immediate) {
                    return z ? -1 : 1;
                }
                int i4 = task2.velocity - task.velocity;
                if (i4 != 0) {
                    return i4;
                }
                return task.distance - task2.distance;
            case 3:
                return compareByElevation((View) obj, (View) obj2);
            case 4:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 5:
                // Ascending by the Date values in each element's r, compared through clones.
                io.sentry.Breadcrumb fVar = (io.sentry.Breadcrumb) obj;
                io.sentry.Breadcrumb fVar2 = (io.sentry.Breadcrumb) obj2;
                return ((Date) fVar.timestamp.clone()).compareTo((Date) fVar2.timestamp.clone());
            // Both strings must be non-null. Characters are compared from index 4 on, so the first
            // four never affect order; on a tie the shorter string sorts first. Example: "abcdX"
            // and "wxyzX" compare equal.
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                ArgChecker.requireNonNull(str, "a");
                ArgChecker.requireNonNull(str2, "b");
                int iMin = Math.min(str.length(), str2.length());
                for (int i5 = 4; i5 < iMin; i5++) {
                    char cCharAt = str.charAt(i5);
                    char cCharAt2 = str2.charAt(i5);
                    if (cCharAt != cCharAt2) {
                        return ArgChecker.compareChars(cCharAt, cCharAt2) >= 0 ? 1 : -1;
                    }
                }
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                return length >= length2 ? 1 : -1;
        }
    }
}
