/*
 * Caches template records from the template_diff_new table, with an LruCache in front of the
 * database. saveTemplate upserts a record by id and then caches it, and deleteTemplates removes
 * ids from both the cache and the table. TemplateManager reads and fills the same cache under the
 * shared lock. updatedIds collects each id that is saved or loaded by either class.
 */
package app.template;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.openadsdk.core.o_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import bridge.DatabaseProvider;
import bridge.SdkBridge;
import db.DbHelper;
import model.TemplateRecord;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class TemplateDbCache {
    public static volatile TemplateDbCache instance;
    /**
     * Guards every read and write of memoryCache, including those made from TemplateManager.
     */
    public Object lock = new Object();
    /**
     * sizeOf returns 1, so the limit of 2000 counts records rather than bytes; past 2000, the
     * least recently used record is evicted.
     */
    public LruCache<String, TemplateRecord> memoryCache = new LruCache<String, TemplateRecord>(2000) {
        @Override
        public int sizeOf(String key, TemplateRecord templateRecord) {
            int value = 1;
            return value;
        }
    };
    /**
     * Synchronized set that receives an id whenever a record is saved here or loaded from the
     * table by TemplateManager.
     */
    public Set<String> updatedIds = Collections.synchronizedSet(new HashSet());

    public static TemplateDbCache getInstance() {
        if (instance == null) {
            synchronized (TemplateDbCache.class) {
                if (instance == null) {
                    instance = new TemplateDbCache();
                }
            }
        }
        return instance;
    }

    /**
     * For each id, removes it from the memory cache when the id is non-empty and the cache holds
     * anything, then deletes the matching row even for an empty id. A null or empty set, or a
     * missing database, does nothing.
     */
    public void deleteTemplates(Set<String> set) {
        if (set != null && !set.isEmpty() && SdkBridge.getInstance().database != null) {
            LruCache<String, TemplateRecord> lruCache;
            String[] ids = set.toArray(new String[set.size()]);
            if (ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    String id = ids[i];
                    if (!TextUtils.isEmpty(id) && (lruCache = this.memoryCache) != null && lruCache.size() > 0) {
                        synchronized (this.lock) {
                            this.memoryCache.remove(id);
                        }
                    }
                    DatabaseProvider database = SdkBridge.getInstance().database;
                    Objects.requireNonNull((o_2) database);
                    DbHelper.delete(x_2.a(), "template_diff_new", "id=?", new String[]{ids[i]});
                }
            }
        }
    }

    /**
     * Upserts a record: looks for a row with the record's id, updates it if found and inserts it
     * otherwise, then caches the record and marks its id. A null record, empty id or missing
     * database skips all of this.
     */
    public void saveTemplate(TemplateRecord record) {
        boolean exists = false;
        if (record != null && SdkBridge.getInstance().database != null) {
            if (TextUtils.isEmpty(record.id)) {
                return;
            }
            DatabaseProvider database = SdkBridge.getInstance().database;
            com.bytedance.sdk.openadsdk.multipro.aidl.a_2 cursor = (com.bytedance.sdk.openadsdk.multipro.aidl.a_2) ((o_2) database)
                    .a("template_diff_new", null, "id=?", new String[]{record.id}, null, null, null);
            if (cursor.getCount() > 0) {
                exists = true;
            }
            cursor.close();
            ContentValues contentValues = new ContentValues();
            contentValues.put("rit", record.rit);
            contentValues.put("id", record.id);
            contentValues.put("md5", record.md5);
            contentValues.put("url", record.url);
            contentValues.put("data", record.data);
            contentValues.put("version", record.version);
            contentValues.put("update_time", record.updateTime);
            if (exists) {
                Objects.requireNonNull((o_2) SdkBridge.getInstance().database);
                DbHelper.update(x_2.a(), "template_diff_new", contentValues, "id=?", new String[]{record.id});
            } else {
                Objects.requireNonNull((o_2) SdkBridge.getInstance().database);
                DbHelper.insert(x_2.a(), "template_diff_new", contentValues);
            }
            synchronized (this.lock) {
                this.memoryCache.put(record.id, record);
            }
            this.updatedIds.add(record.id);
        }
    }
}
