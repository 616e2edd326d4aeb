/*
 * Sends tracking URLs over HTTP with up to five tries each, and keeps pending ones in trackDao
 * until they succeed or run out of tries. sendUrls wraps each URL in a TrackItem and starts a
 * TrackUrlTask on one single-thread executor. resendSaved reads the stored items on that executor
 * and restarts a task for each from the main thread. Nothing is sent while ReportState.isEnabled()
 * is false.
 */
package app.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.x_2;
import com.bytedance.sdk.openadsdk.l.b_2;
import com.bytedance.sdk.openadsdk.multipro.aidl.a_2;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.collections.CollectionUtils;
import app.core.DebugFlags;
import app.core.NetworkUtil;
import app.db.TrackDao;
import app.http.HttpRequest;
import app.network.HttpResponse;
import app.report.ReportState;
import app.sdk.SdkContext;
import app.storage.DbHelper;
import app.util.UrlUtils;

public class TrackUrlManager implements TrackManager {

    public final Context context;
    public final ExecutorService executor;
    public final TrackDao trackDao;

    public TrackUrlManager(Context context, TrackDao trackDao) {
        // One thread runs every task and the resend query in the order they were submitted, so
        // requests never overlap.
        this.executor = Executors.newSingleThreadExecutor();
        this.context = context;
        this.trackDao = trackDao;
    }

    @Override
    public void sendUrls(List<String> urls) {
        if (!ReportState.isEnabled()) {
            return;
        }
        if (CollectionUtils.isNotEmpty(urls)) {
            for (String url : urls) {
                // The id joins a random UUID to the current millis, giving "<uuid>_1000" at time
                // 1000; 5 is the starting number of tries.
                String uuid = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
                TrackItem item = new TrackItem(uuid, url, 5);
                new TrackUrlTask(item).executeOnExecutor(executor);
            }
        }
    }

    @Override
    public void shutdown() {
        try {
            // Errors here are swallowed. After this the executor rejects new work, so later
            // sendUrls or resendSaved calls throw RejectedExecutionException.
            executor.shutdownNow();
        } catch (Throwable e) {
        }
    }

    @Override
    public void resendSaved() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<TrackItem> list;
                // The whole trackurl table is read under the trackDao monitor, and each row's id,
                // url and retry columns become a TrackItem.
                synchronized (trackDao) {
                    LinkedList<TrackItem> items = new LinkedList<>();
                    list = items;
                    a_2 cursor = new a_2(DbHelper.query((Context) trackDao.context,
                            "trackurl", null, null, null, null));
                    try {
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndex("id"));
                            String url = cursor.getString(cursor.getColumnIndex("url"));
                            int retry = cursor.getInt(cursor.getColumnIndex("retry"));
                            items.add(new TrackItem(id, url, retry));
                        }
                    } catch (Throwable e) {
                        // The rethrown error ends up in the Future returned by submit, so nothing
                        // is resent; finally still closes the cursor.
                        throw e;
                    } finally {
                        cursor.close();
                    }
                }
                // Tasks are started from the main looper because AsyncTask expects execute calls
                // on the main thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (CollectionUtils.isNotEmpty(list)) {
                            for (TrackItem item : list) {
                                new TrackUrlManager.TrackUrlTask(item).executeOnExecutor(executor);
                            }
                        }
                    }
                });
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    public class TrackUrlTask extends AsyncTask<Void, Void, Void> {
        public final TrackItem item;

        public TrackUrlTask(TrackItem item) {
            this.item = item;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // This is the only check for resent items and a second one for new items.
            if (!ReportState.isEnabled()) {
                return null;
            }
            String url = item.url;
            // Only http and https URLs are sent; any other URL returns without touching trackDao.
            boolean valid = !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
            if (!valid) {
                return null;
            }
            // A stored item with no tries left is deleted without a request.
            if (item.retry == 0) {
                trackDao.delete(item);
                return null;
            }
            // For a new item with 5 tries, it is saved first, and each failure lowers the count
            // and updates the row. The fifth failure reaches 0 and deletes the row, and cancelling
            // the task stops the loop between tries.
            while (item.retry > 0 && !isCancelled()) {
                try {
                    // an item with the full retry count has not been stored yet
                    if (item.retry == 5) {
                        trackDao.save(item);
                    }
                    // Falls back to x_2.a() when the manager was given no context.
                    Context ctx = context != null ? context : x_2.a();
                    if (NetworkUtil.isNetworkAvailable(ctx)) {
                        HttpRequest request = SdkContext.getInstance().httpClient.newRequest();
                        request.url = UrlUtils.encode(item.url);
                        String ua = b_2.p();
                        request.headers.put("User-Agent", ua);
                        HttpResponse response = null;
                        try {
                            // A request that throws leaves response null and counts as a failed
                            // try.
                            response = request.execute();
                        } catch (Throwable e) {
                        }
                        if (response != null && response.success) {
                            trackDao.delete(item);
                            if (DebugFlags.enabled) {
                            }
                            break;
                        } else if (DebugFlags.enabled) {
                        }
                        item.retry--;
                        if (item.retry == 0) {
                            trackDao.delete(item);
                            if (DebugFlags.enabled) {
                            }
                            break;
                        } else {
                            trackDao.update(item);
                        }
                    } else {
                        // Without a network the item keeps its count and stays stored until a
                        // later resendSaved.
                        break;
                    }
                } catch (Throwable e) {
                    // Any other error also ends the loop and leaves the item stored with its
                    // current count.
                    break;
                }
            }
            return null;
        }
    }
}
