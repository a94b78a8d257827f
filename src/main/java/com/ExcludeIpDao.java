/*
 * Reads and rewrites the exclude_ips table. One method returns a live query of all addresses, and
 * the other replaces every row with a new list.
 */
package com;

import java.util.List;

// The addresses the tunnel leaves out (table exclude_ips).
public final class ExcludeIpDao {
    public final RoomDatabase db;

    public ExcludeIpDao(RoomDatabase db) {
        this.db = db;
    }

    public final LiveQuery getExcludedIps() {
        // Naming the table lets the invalidation tracker re-run the query whenever exclude_ips
        // changes.
        return db.invalidationTracker.createLiveData(new String[]{"exclude_ips"},
                new QueryCallable(this, RoomStatement.acquire(0, "SELECT ip FROM exclude_ips"), 1));
    }

    public final void replaceAll(List<String> ips) {
        // All rows are deleted before the new addresses are inserted, so the table ends up holding
        // the given list and nothing from before.
        db.runInTransaction("exclude_ips", () -> {
            db.getWritableDatabase().delete("exclude_ips", null, null);
            for (String ip : ips) {
                db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO exclude_ips (ip) VALUES (?)", new Object[]{ip});
            }
        });
    }
}
