/*
 * Opens app.db at schema version 1 and creates the three tables in onCreate, which runs when the
 * file is first created. It hands out one DAO per table, each built once in the constructor with
 * this database, so every caller of a getter shares the same DAO object.
 */
package com.selbenia.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ExcludeIpDao;
import com.RoomDatabase;
import com.ServerHolder;
import com.SplitAppDao;

// The app's SQLite database: servers, excluded addresses and split apps.
public final class AppDatabase extends RoomDatabase {
    private final ServerHolder servers;
    private final ExcludeIpDao excludeIps;
    private final SplitAppDao splitApps;

    public AppDatabase(Context context) {
        super(context, "app.db", 1);
        servers = new ServerHolder(this);
        excludeIps = new ExcludeIpDao(this);
        splitApps = new SplitAppDao(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // host is the primary key, so two servers with the same host cannot both be stored. The
        // four integer columns default to 0 when an insert omits them.
        db.execSQL("CREATE TABLE servers (host TEXT PRIMARY KEY NOT NULL, name TEXT, label TEXT, iso TEXT, country TEXT, city TEXT, "
                + "load INTEGER NOT NULL DEFAULT 0, vip INTEGER NOT NULL DEFAULT 0, vip_access INTEGER NOT NULL DEFAULT 0, nearly INTEGER NOT NULL DEFAULT 0)");
        // Each address appears at most once, since the single column is the primary key.
        db.execSQL("CREATE TABLE exclude_ips (ip TEXT PRIMARY KEY NOT NULL)");
        // Each package appears at most once, for the same reason.
        db.execSQL("CREATE TABLE split_apps (package TEXT PRIMARY KEY NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final ServerHolder serverDao() {
        return servers;
    }

    public final ExcludeIpDao excludeIpDao() {
        return excludeIps;
    }

    public final SplitAppDao splitAppDao() {
        return splitApps;
    }
}
