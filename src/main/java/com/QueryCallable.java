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
        RoomDatabase db = dao instanceof ServerHolder ? (RoomDatabase) ((ServerHolder) dao).first
                : dao instanceof ExcludeIpDao ? ((ExcludeIpDao) dao).db : ((SplitAppDao) dao).db;
        List<Object> rows = new ArrayList<>();
        Cursor c = FontProviderFinder.query(db, statement);
        try {
            while (c.moveToNext()) {
                rows.add(dao instanceof ServerHolder ? server(c) : c.getString(0));
            }
        } finally {
            c.close();
        }
        return type == 0 ? (rows.isEmpty() ? null : rows.get(0)) : rows;
    }

    private static FlagInfo server(Cursor c) {
        FlagInfo f = new FlagInfo();
        f.host = c.getString(Formatter.getColumnIndexOrThrow(c, "host"));
        f.name = c.getString(Formatter.getColumnIndexOrThrow(c, "name"));
        f.label = c.getString(Formatter.getColumnIndexOrThrow(c, "label"));
        f.iso = c.getString(Formatter.getColumnIndexOrThrow(c, "iso"));
        f.country = c.getString(Formatter.getColumnIndexOrThrow(c, "country"));
        f.city = c.getString(Formatter.getColumnIndexOrThrow(c, "city"));
        f.load = c.getInt(Formatter.getColumnIndexOrThrow(c, "load"));
        f.vip = c.getInt(Formatter.getColumnIndexOrThrow(c, "vip")) != 0;
        f.vipAccess = c.getInt(Formatter.getColumnIndexOrThrow(c, "vip_access")) != 0;
        f.nearly = c.getInt(Formatter.getColumnIndexOrThrow(c, "nearly")) != 0;
        return f;
    }
}
