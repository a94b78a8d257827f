/*
 * Collects string or null arguments for a SQL statement and binds them, in order, onto an
 * SQLiteProgram.
 */
package com;

import android.database.sqlite.SQLiteProgram;

// A query's SQL with its bound arguments.
public final class RoomStatement {
    public final String sql;
    public final Object[] args;

    public RoomStatement(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomStatement acquire(int argCount, String sql) {
        return new RoomStatement(argCount, sql);
    }

    /**
     * Indexes are 1-based as in SQLite, so index 1 fills args[0] and index 0 throws.
     */
    public final void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public final void bindNull(int index) {
        args[index - 1] = null;
    }

    /**
     * Every slot is bound, and unbound slots are bound as null: acquire(2, sql) followed by
     * bindString(1, "a") binds "a" at 1 and null at 2.
     */
    public final void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    // Statements are not pooled, so there is nothing to give back.
    public final void release() {
    }
}
