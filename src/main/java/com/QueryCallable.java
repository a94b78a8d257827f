/*
 * call chooses the database by the dao's type and runs the statement through
 * FontProviderFinder.query. It collects one value per row and closes the cursor in finally. With a
 * ServerHolder dao, each row is read into a FlagInfo by column name. With an ExcludeIpDao or a
 * SplitAppDao, the first column is read as a string.
 */
package com;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Runs a DAO's query: type 0 gives the first row or null, type 1 all rows. Server rows become FlagInfo, other rows their first column.
public final class QueryCallable implements Callable<Object> {
    public final Object dao;
    public final RoomStatement statement;
    public final int type;

    public QueryCallable(Object dao, RoomStatement statement, int type) {
        this.dao = dao;
        this.statement = statement;
        this.type = type;
    }

    @Override
    public final Object call() {
        // A dao of any other type fails the SplitAppDao cast with ClassCastException.
        RoomDatabase db = dao instanceof ServerHolder ? (RoomDatabase) ((ServerHolder) dao).first
                : dao instanceof ExcludeIpDao ? ((ExcludeIpDao) dao).db : ((SplitAppDao) dao).db;
        List<Object> rows = new ArrayList<>();
        Cursor cursor = FontProviderFinder.query(db, statement);
        try {
            // Every row is read even for type 0, and the first one is picked afterwards.
            while (cursor.moveToNext()) {
                rows.add(dao instanceof ServerHolder ? server(cursor) : cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // Type 0 on an empty result gives null. Every nonzero type returns the whole list, which
        // may be empty.
        return type == 0 ? (rows.isEmpty() ? null : rows.get(0)) : rows;
    }

    private static FlagInfo server(Cursor cursor) {
        FlagInfo server = new FlagInfo();
        // Columns are found by name, so their order in the query does not matter.
        server.host = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "host"));
        server.name = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "name"));
        server.label = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "label"));
        server.iso = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "iso"));
        server.country = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "country"));
        server.city = cursor.getString(Formatter.getColumnIndexOrThrow(cursor, "city"));
        server.load = cursor.getInt(Formatter.getColumnIndexOrThrow(cursor, "load"));
        // Any nonzero integer means true; for example, 2 gives true.
        server.vip = cursor.getInt(Formatter.getColumnIndexOrThrow(cursor, "vip")) != 0;
        server.vipAccess = cursor.getInt(Formatter.getColumnIndexOrThrow(cursor, "vip_access")) != 0;
        server.nearly = cursor.getInt(Formatter.getColumnIndexOrThrow(cursor, "nearly")) != 0;
        return server;
    }
}
