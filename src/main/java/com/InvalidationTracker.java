package com;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps the active live results and re-runs those over a table when it changes.
public final class InvalidationTracker {
    public final CopyOnWriteArrayList<LiveQuery> active = new CopyOnWriteArrayList<>();

    public final LiveQuery createLiveData(String[] tables, Callable<?> query) {
        return new LiveQuery(this, tables, query);
    }

    public final void notifyTable(String table) {
        for (LiveQuery live : active) {
            for (String t : live.tables) {
                if (t.equalsIgnoreCase(table)) {
                    live.refresh();
                    break;
                }
            }
        }
    }
}
