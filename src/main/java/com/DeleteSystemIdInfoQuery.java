/*
 * Supplies the SQL for deleting SystemIdInfo rows: type 0 matches both work_spec_id and
 * generation, while any other type matches work_spec_id alone, deleting all of its generations.
 */
package com;

public final class DeleteSystemIdInfoQuery extends QueryBase {
    public final int queryType;

    public DeleteSystemIdInfoQuery(RoomDatabase roomDatabase, int queryType) {
        super(roomDatabase);
        this.queryType = queryType;
    }

    @Override
    public final String buildQuery() {
        switch (queryType) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
