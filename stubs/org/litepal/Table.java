// Stand-in for LitePal (not served): a bean class's table, named after the class, one column per stored field.
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Table {
    private static final Map<Class<?>, Table> tables = new HashMap<>();
    private static final Gson gson = new Gson();

    public final String name;
    private final List<Field> fields = new ArrayList<>();
    private Field idField;

    private Table(Class<?> type) {
        name = type.getSimpleName();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || f.isSynthetic() || (column != null && column.ignore()) || sqlType(f) == null) continue;
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id")) idField = f;
                else fields.add(f);
            }
        }
        // This stub creates a table once and never alters it, so a field added later gets no
        // column in an existing database and saves that carry it fail, whereas LitePal adds new
        // columns when the litepal.xml version rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f));
        LitePal.database().execSQL(sql.append(')').toString());
    }

    /** The table of a bean class, created in the database on first use. */
    public static synchronized Table of(Class<?> type) {
        Table table = tables.get(type);
        if (table == null) {
            table = new Table(type);
            tables.put(type, table);
        }
        return table;
    }

    static synchronized void forget() {
        tables.clear();
    }

    /**
     * Only String, numeric and boolean fields get a column in this stub, and other fields such as
     * Date or char are skipped, whereas LitePal also stores Date and char fields.
     */
    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return "TEXT";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        if (t.isPrimitive() && t != char.class || t == Long.class || t == Integer.class || t == Short.class
                || t == Byte.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    public ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        long id = getId(bean);
        if (id > 0) values.put("id", id);
        try {
            for (Field f : fields) {
                Object v = f.get(bean);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && sqlType(f).equals("REAL")) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public long getId(Object bean) {
        try {
            return idField == null ? 0 : ((Number) idField.get(bean)).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setId(Object bean, long id) {
        if (idField == null) return;
        try {
            if (idField.getType() == int.class || idField.getType() == Integer.class) idField.set(bean, (int) id);
            else idField.set(bean, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bean of the cursor's current row; fields that are not columns keep no value. */
    <T> T read(Cursor cursor, Class<T> type) {
        JsonObject json = new JsonObject();
        if (idField != null) json.addProperty(idField.getName(), cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Field f : fields) {
            int i = cursor.getColumnIndex(f.getName());
            if (i < 0 || cursor.isNull(i)) continue;
            String sql = sqlType(f);
            if (f.getType() == boolean.class || f.getType() == Boolean.class) json.addProperty(f.getName(), cursor.getInt(i) != 0);
            else if (sql.equals("TEXT")) json.addProperty(f.getName(), cursor.getString(i));
            else if (sql.equals("REAL")) json.addProperty(f.getName(), cursor.getDouble(i));
            else json.addProperty(f.getName(), cursor.getLong(i));
        }
        return gson.fromJson(json, type);
    }
}
