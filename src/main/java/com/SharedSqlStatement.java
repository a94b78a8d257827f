package com;

// The server DAO's statement that empties the servers table.
public final class SharedSqlStatement extends QueryBase {
    public final ServerHolder dao;

    public SharedSqlStatement(ServerHolder dao, RoomDatabase db, int type) {
        super(db);
        this.dao = dao;
    }

    @Override
    public final String buildQuery() {
        return "DELETE FROM servers";
    }
}
