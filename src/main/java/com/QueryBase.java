package com;

import android.database.sqlite.SQLiteStatement;

// A write statement of a DAO, compiled against the database.
public abstract class QueryBase {
    public final RoomDatabase db;

    public QueryBase(RoomDatabase db) {
        this.db = db;
    }

    public abstract String buildQuery();

    public final SQLiteStatement acquire() {
        return db.getWritableDatabase().compileStatement(buildQuery());
    }
}
