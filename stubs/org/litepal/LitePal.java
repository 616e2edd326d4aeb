// Stand-in for LitePal (not served): the called members on Android's SQLite; tables come from the bean
// classes' fields (org.litepal.Table), so no litepal.xml is needed.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    /**
     * Unlike LitePal's initialize, which only keeps the context, this stub also closes the open
     * database and forgets the known tables.
     */
    public static void initialize(Context context) {
        synchronized (LitePal.class) {
            if (helper != null) helper.close();
            helper = null;
            LitePal.context = context;
        }
        Table.forget();
    }

    public static synchronized SQLiteDatabase database() {
        if (context == null) throw new IllegalStateException("LitePal.initialize was not called");
        if (helper == null) {
            // The database file name and version are fixed in this stub, while LitePal takes both
            // from litepal.xml.
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static int count(Class<?> modelClass) {
        return new FluentQuery().count(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database().delete(Table.of(modelClass).name, "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions as in where(); none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database().delete(Table.of(modelClass).name, selection, args);
    }
}
