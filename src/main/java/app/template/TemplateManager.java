/*
 * Stores and refreshes template records through TemplateDbCache and triggers template file
 * updates. queryTemplate serves a record from the memory cache or loads it from the table, and
 * fetchTemplate downloads a record's JSON from its URL. storeTemplate and fetchTemplate both save
 * through saveTemplate and then call trimCache, which reads every row and deletes the oldest ones
 * once the count exceeds the configured limit. A fetched record whose version is newer than the
 * held config starts TemplateCache.updateTemplates.
 */
package app.template;

import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.o_2;
import com.bytedance.sdk.openadsdk.core.p_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import bridge.DatabaseProvider;
import bridge.SdkBridge;
import http.HttpResponse;
import model.TemplateRecord;
import multiprocess.ProcessConfig;
import prefs.MultiProcessPrefs;
import request.HttpRequest;
import sdk.SdkContext;
import settings.SdkSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class TemplateManager {
    public static volatile TemplateManager instance;
    /**
     * Cleared by trimCache after it deletes expired records.
     */
    public AtomicBoolean updating = new AtomicBoolean(false);

    public static TemplateManager getInstance() {
        if (instance == null) {
            synchronized (TemplateManager.class) {
                if (instance == null) {
                    instance = new TemplateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the record for templateId, or null. On a cache miss it reads the first matching row,
     * caches it and adds its id to updatedIds. Errors while reading are swallowed and give null,
     * and a non-null cursor is closed in finally.
     */
    public TemplateRecord queryTemplate(String templateId) {
        TemplateRecord result = null;
        if (!TextUtils.isEmpty(templateId)) {
            TemplateDbCache dbCache = TemplateDbCache.getInstance();
            Objects.requireNonNull(dbCache);
            if (!TextUtils.isEmpty(templateId) && SdkBridge.getInstance().database != null) {
                TemplateRecord cached;
                synchronized (dbCache.lock) {
                    cached = dbCache.memoryCache.get(String.valueOf(templateId));
                }
                if (cached != null) {
                    result = cached;
                } else {
                    DatabaseProvider database = SdkBridge.getInstance().database;
                    Cursor query = ((o_2) database).a("template_diff_new", null, "id=?", new String[]{templateId}, null, null, null);
                    try {
                        com.bytedance.sdk.openadsdk.multipro.aidl.a_2 cursor = (com.bytedance.sdk.openadsdk.multipro.aidl.a_2) query;
                        if (cursor.moveToNext()) {
                            String rit = cursor.getString(cursor.getColumnIndex("rit"));
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                            String url = cursor.getString(cursor.getColumnIndex("url"));
                            String data = cursor.getString(cursor.getColumnIndex("data"));
                            String version = cursor.getString(cursor.getColumnIndex("version"));
                            Long updateTime = cursor.getLong(cursor.getColumnIndex("update_time"));
                            TemplateRecord record = new TemplateRecord();
                            record.rit = rit;
                            record.id = id;
                            record.md5 = md5;
                            record.url = url;
                            record.data = data;
                            record.version = version;
                            record.updateTime = updateTime;
                            synchronized (dbCache.lock) {
                                dbCache.memoryCache.put(id, record);
                            }
                            dbCache.updatedIds.add(id);
                            result = record;
                        }
                    } catch (Throwable unused) {
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Requests url and parses the body as JSON. Only when md5, version and data are all non-empty
     * is a record saved with the current time, the table trimmed, and a file update started if the
     * version is newer. With no context provider, a failed request or an unparsable body, nothing
     * is stored.
     */
    public final void fetchTemplate(String url, String rit, String id) {
        JSONObject json = null;
        if (!TextUtils.isEmpty(url)) {
            if (SdkBridge.getInstance().contextProvider != null) {
                p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                Objects.requireNonNull(contextProvider);
                HttpRequest httpRequest = SdkContext.getInstance().netClient.newHttpRequest();
                httpRequest.url = url;
                HttpResponse response = httpRequest.execute();
                if (response != null) {
                    try {
                        if (response.success && response.body != null) {
                            json = new JSONObject(response.body);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (json != null) {
                String md5 = json.optString("md5");
                String version = json.optString("version");
                String data = json.optString("data");
                if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(data)) {
                    TemplateRecord record = new TemplateRecord();
                    record.rit = rit;
                    record.id = id;
                    record.md5 = md5;
                    record.url = url;
                    record.data = data;
                    record.version = version;
                    record.updateTime = System.currentTimeMillis();
                    TemplateDbCache.getInstance().saveTemplate(record);
                    trimCache();
                    if (TemplateConfigHolder.isNewVersion(version)) {
                        record.version = version;
                        TemplateCache.getInstance().updateTemplates(true);
                    }
                }
            }
        }
    }

    /**
     * The limit comes from SdkSettings.maxTemplateCount, where Integer.MAX_VALUE means not yet
     * loaded and is then filled from the max_tpl_cnts preference (multi-process prefs or the
     * settings store, default 100). A null settings object or a non-positive value falls back to
     * 100.
     */
    public final void trimCache() {
        if (SdkBridge.getInstance().contextProvider == null) {
            return;
        }
        p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
        Objects.requireNonNull(contextProvider);
        SdkSettings sdkSettings = x_2.i();
        int maxCount = 100;
        int configured;
        if (sdkSettings == null) {
            configured = 0;
        } else {
            SdkSettings current = x_2.i();
            if (current.maxTemplateCount == Integer.MAX_VALUE) {
                if (ProcessConfig.isMultiProcess()) {
                    current.maxTemplateCount = MultiProcessPrefs.getInt("tt_sdk_settings", "max_tpl_cnts", 100);
                } else {
                    current.maxTemplateCount = current.store.getInt("max_tpl_cnts", 100);
                }
            }
            configured = current.maxTemplateCount;
        }
        if (configured > 0) {
            maxCount = configured;
        }
        TemplateDbCache dbCache = TemplateDbCache.getInstance();
        Objects.requireNonNull(dbCache);
        List<TemplateRecord> records;
        if (SdkBridge.getInstance().database == null) {
            return;
        } else {
            ArrayList<TemplateRecord> loaded = new ArrayList<>();
            // Every row is loaded and also put into the memory cache, so a trim fills the cache as
            // a side effect.
            Cursor query = ((o_2) SdkBridge.getInstance().database).a("template_diff_new", null, null, null, null, null, null);
            try {
                while (true) {
                    com.bytedance.sdk.openadsdk.multipro.aidl.a_2 cursor = (com.bytedance.sdk.openadsdk.multipro.aidl.a_2) query;
                    if (!cursor.moveToNext()) {
                        break;
                    }
                    String rit = cursor.getString(cursor.getColumnIndex("rit"));
                    String id = cursor.getString(cursor.getColumnIndex("id"));
                    String md5 = cursor.getString(cursor.getColumnIndex("md5"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String data = cursor.getString(cursor.getColumnIndex("data"));
                    String version = cursor.getString(cursor.getColumnIndex("version"));
                    Long updateTime = cursor.getLong(cursor.getColumnIndex("update_time"));
                    TemplateRecord record = new TemplateRecord();
                    record.rit = rit;
                    record.id = id;
                    record.md5 = md5;
                    record.url = url;
                    record.data = data;
                    record.version = version;
                    record.updateTime = updateTime;
                    loaded.add(record);
                    synchronized (dbCache.lock) {
                        dbCache.memoryCache.put(id, loaded.get(loaded.size() - 1));
                    }
                    dbCache.updatedIds.add(id);
                }
            } catch (Throwable ignored) {
            } finally {
                if (query != null) {
                    query.close();
                }
            }
            records = loaded;
        }
        // Trimming happens only when the row count exceeds the limit; at or under the limit, no
        // row is deleted.
        if (!records.isEmpty() && maxCount < records.size()) {
            // TreeMap keeps keys in ascending updateTime order, so iteration visits the oldest
            // records first.
            TreeMap<Long, TemplateRecord> byUpdateTime = new TreeMap<>();
            for (TemplateRecord record : records) {
                byUpdateTime.put(record.updateTime, record);
            }
            HashSet<String> expiredIds = new HashSet<>();
            // drop the oldest records until about three quarters of the limit remain
            int removeCount = (int) (records.size() - maxCount * 0.75F);
            int removed = 0;
            for (Map.Entry<Long, TemplateRecord> entry : byUpdateTime.entrySet()) {
                // Once removeCount ids are collected, the remaining entries are passed over
                // without breaking out of the loop.
                if (entry == null || removed >= removeCount) {
                    continue;
                }
                removed++;
                entry.getKey().longValue();
                TemplateRecord value = entry.getValue();
                if (value == null) {
                    continue;
                }
                expiredIds.add(value.id);
            }
            try {
                // Failures while deleting are swallowed, so the caller's save still completes.
                TemplateDbCache.getInstance().deleteTemplates(expiredIds);
            } catch (Throwable e) {
                e.getMessage();
            }
            updating.set(false);
            return;
        }
        records.size();
    }

    /**
     * Saves a record stamped with the current time, then trims the table to the limit.
     */
    public final void storeTemplate(String rit, String id, String md5, String url, String data, String version) {
        TemplateRecord record = new TemplateRecord();
        record.rit = rit;
        record.id = id;
        record.md5 = md5;
        record.url = url;
        record.data = data;
        record.version = version;
        record.updateTime = System.currentTimeMillis();
        TemplateDbCache.getInstance().saveTemplate(record);
        trimCache();
    }
}
