package com;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// A SQLite database whose writes tell its invalidation tracker which table changed.
public abstract class RoomDatabase extends SQLiteOpenHelper {
    public final InvalidationTracker invalidationTracker = new InvalidationTracker();

    public RoomDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    // No suspending transactions exist here, so there is nothing to assert against.
    public final void assertNotSuspendingTransaction() {
    }

    // Runs the writes in one transaction, then re-runs the live results over the table.
    public final void runInTransaction(String table, Runnable writes) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            writes.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        invalidationTracker.notifyTable(table);
    }
}
