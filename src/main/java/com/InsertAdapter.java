/*
 * Writes a list of FlagInfo servers into the servers table through one compiled statement that is
 * reused for every row. buildQuery supplies the SQL that acquire() compiles. insert then binds
 * each server's ten values in the same order as the column list.
 */
package com;

import android.database.sqlite.SQLiteStatement;

import java.util.List;

// Inserts server rows (a row with the same host is replaced).
public final class InsertAdapter extends QueryBase {
    public final ServerHolder dao;

    public InsertAdapter(ServerHolder dao, RoomDatabase db, int type) {
        super(db);
        this.dao = dao;
    }

    @Override
    public final String buildQuery() {
        return "INSERT OR REPLACE INTO servers (host, name, label, iso, country, city, load, vip, vip_access, nearly) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public final void insert(List<FlagInfo> servers) {
        // The statement is closed in finally, so it is released even when one insert throws
        // partway through the list. An empty list acquires and closes the statement without
        // writing anything.
        SQLiteStatement statement = acquire();
        try {
            for (FlagInfo server : servers) {
                // The six text columns map to placeholders 1 to 6 in this order. A null field is
                // bound as SQL NULL, because bindString rejects null.
                String[] texts = {server.host, server.name, server.label, server.iso, server.country, server.city};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        statement.bindNull(i + 1);
                    } else {
                        statement.bindString(i + 1, texts[i]);
                    }
                }
                statement.bindLong(7, server.load);
                // Booleans are stored as 1 or 0 in placeholders 8 to 10.
                statement.bindLong(8, server.vip ? 1 : 0);
                statement.bindLong(9, server.vipAccess ? 1 : 0);
                statement.bindLong(10, server.nearly ? 1 : 0);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }
}
