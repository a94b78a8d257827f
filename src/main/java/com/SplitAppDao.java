/*
 * Reads and writes the split_apps table. It offers a live query that is rerun when the table
 * changes, a blocking read of all rows, and single-row insert and delete, each run in a
 * transaction.
 */
package com;

import java.util.List;

// The package names chosen on the split apps screen (table split_apps).
public final class SplitAppDao {
    public final RoomDatabase db;

    public SplitAppDao(RoomDatabase db) {
        this.db = db;
    }

    public final LiveQuery getSplitApps() {
        // Names split_apps to the invalidation tracker, so observers are queried again after
        // writes to that table.
        return db.invalidationTracker.createLiveData(new String[]{"split_apps"},
                new QueryCallable(this, RoomStatement.acquire(0, "SELECT package FROM split_apps"), 1));
    }

    public final List<String> getAll() {
        // Runs the same query at once on the caller's thread and returns the package names.
        return (List<String>) new QueryCallable(this, RoomStatement.acquire(0, "SELECT package FROM split_apps"), 1).call();
    }

    public final void insert(String pkg) {
        // INSERT OR REPLACE: a package that conflicts with a stored row replaces that row instead
        // of failing.
        db.runInTransaction("split_apps", () -> db.getWritableDatabase().execSQL("INSERT OR REPLACE INTO split_apps (package) VALUES (?)", new Object[]{pkg}));
    }

    public final void delete(String pkg) {
        // Deleting a package that is not stored changes nothing.
        db.runInTransaction("split_apps", () -> db.getWritableDatabase().execSQL("DELETE FROM split_apps WHERE package = ?", new Object[]{pkg}));
    }
}
