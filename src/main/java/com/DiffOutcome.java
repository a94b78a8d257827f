/*
 * Holds a list of adapter change operations and replays them on a RecyclerView adapter, making one
 * notify call per operation in list order.
 */
package com;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class DiffOutcome {
    public static final int INSERTED = 0;
    public static final int REMOVED = 1;
    public static final int CHANGED = 2;
    public final List<int[]> ops;

    public DiffOutcome(List<int[]> ops) {
        this.ops = ops;
    }

    public final void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
        for (int[] op : this.ops) {
            // Each op is {kind, position}. Any kind other than INSERTED or REMOVED is sent as a
            // change.
            if (op[0] == INSERTED) adapter.notifyItemInserted(op[1]);
            else if (op[0] == REMOVED) adapter.notifyItemRemoved(op[1]);
            else adapter.notifyItemChanged(op[1]);
        }
    }
}
