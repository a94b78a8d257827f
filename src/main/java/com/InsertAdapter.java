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
        SQLiteStatement s = acquire();
        try {
            for (FlagInfo f : servers) {
                String[] texts = {f.host, f.name, f.label, f.iso, f.country, f.city};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) {
                        s.bindNull(i + 1);
                    } else {
                        s.bindString(i + 1, texts[i]);
                    }
                }
                s.bindLong(7, f.load);
                s.bindLong(8, f.vip ? 1 : 0);
                s.bindLong(9, f.vipAccess ? 1 : 0);
                s.bindLong(10, f.nearly ? 1 : 0);
                s.executeInsert();
            }
        } finally {
            s.close();
        }
    }
}
