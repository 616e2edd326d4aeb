// Stand-in for LitePal (not served): a bean's save/delete on Android's SQLite (see org.litepal.LitePal).
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.Table;

public class LitePalSupport {

    /** Inserts the row, or replaces it when the id field is already set; the new id goes into the id field. */
    public boolean save() {
        Table table = Table.of(getClass());
        long rowId = LitePal.database().insertWithOnConflict(table.name, null, table.values(this),
                SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId == -1) return false;
        table.setId(this, rowId);
        return true;
    }

    /** Deletes this bean's row (by its id field); returns the rows deleted. */
    public int delete() {
        Table table = Table.of(getClass());
        long id = table.getId(this);
        if (id <= 0) return 0;
        int rows = LitePal.delete(getClass(), id);
        table.setId(this, 0);
        return rows;
    }
}
