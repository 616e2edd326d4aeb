// Stand-in for LitePal (not served): where/order queries on a bean's table, values as SQL parameters.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no select, limit or offset, unlike LitePal's FluentQuery, which offers them.
 */
public class FluentQuery {
    private String selection;
    private String[] args;
    private String orderBy;

    /** conditions[0] is the SQL condition with ? marks, the rest are its values. */
    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        Table table = Table.of(modelClass);
        try (Cursor cursor = LitePal.database().query(table.name, new String[]{"count(*)"}, selection, args,
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        Table table = Table.of(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.database().query(table.name, null, selection, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) list.add(table.read(cursor, modelClass));
        }
        return list;
    }
}
