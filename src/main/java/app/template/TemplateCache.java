/*
 * Keeps a directory of downloaded template files in step with the template config returned through
 * the SDK bridge. updateTemplates compares that config with the one held by TemplateConfigHolder.
 * It downloads each new or changed item one at a time, blocking on each result, then fetches the
 * package URL, deletes files for dropped items, stores the new config and checks every file's md5
 * through checkFilesIntact. The loading flag lets only one update run at a time, and every exit
 * path resets it. Files live under getTemplateDir(), each named by FileNameUtil.toFileName of its
 * URL, with a .tmp sibling that is always deleted alongside it.
 */
package app.template;

import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.component.adnet.core.Request;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.p_2;
import com.bytedance.sdk.openadsdk.core.r_2;
import com.bytedance.sdk.openadsdk.core.t_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import app.common.AdRenderUtils;
import app.common.ErrorCodes;

import bridge.SdkBridge;
import download.RequestFuture;
import download.TemplateFileRequest;
import executor.TaskExecutor;
import http.HttpResponse;
import http.NetClient;
import model.TemplateConfig;
import network.RequestQueueProvider;
import request.DownloadRequest;
import sdk.SdkContext;
import stats.EventReporter;
import util.FileNameUtil;
import webview.WebViewPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 模板包文件管理。
 */
public class TemplateCache {
    /**
     * Lazily created singleton; it is volatile so that the double-checked locking in getInstance
     * publishes a fully built object.
     */
    public static volatile TemplateCache instance;
    /**
     * Starts true, and while it is true updateTemplates returns at once without touching any
     * state.
     */
    public AtomicBoolean disabled = new AtomicBoolean(true);
    /**
     * Resolved by getTemplateDir and shared by all instances; it stays null until resolution
     * succeeds.
     */
    public static File templateDir;
    /**
     * Set by compareAndSet at the start of updateTemplates and cleared on every way out, so
     * overlapping calls back off instead of running a second sync.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Written by checkFilesIntact: true only when every item of a valid config has a file whose
     * md5 matches.
     */
    public boolean templatesReady = false;
    /**
     * Queued downloads from the request-queue path; updateTemplates empties this list and
     * pendingFutures through clearPending after each awaited item.
     */
    public CopyOnWriteArrayList<TemplateFileRequest> pendingRequests = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<RequestFuture> pendingFutures = new CopyOnWriteArrayList<>();
    public AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Counts retry-flagged updateTemplates calls that arrived while another update was running; it
     * is reset to zero after a successful update.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Set to System.currentTimeMillis() when an update finds no newer version or completes all its
     * downloads.
     */
    public AtomicLong lastUpdateTime = new AtomicLong();

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    public TemplateCache() {
        // Constructing the singleton hands TemplateInitTask to TaskExecutor, so the first
        // getInstance call also schedules that initialization.
        TaskExecutor.execute(new TemplateInitTask(this, "init"), 10);
    }

    /**
     * Builds <cache>/tt_tmpl_pkg/template once and caches it. Any Throwable while resolving leaves
     * templateDir null, so the caller gets null and the next call tries again.
     */
    public static File getTemplateDir() {
        if (templateDir == null) {
            try {
                File cacheDir;
                // When AdRenderUtils reports the SDK initialized, getCacheDir() from x_2.a() is
                // used. Otherwise the external cache is preferred if storage is mounted or not
                // removable and an external cache directory exists, with getCacheDir() as the
                // fallback.
                if (AdRenderUtils.isSdkInitialized()) {
                    p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                    Objects.requireNonNull(contextProvider);
                    cacheDir = x_2.a().getCacheDir();
                } else if ("mounted".equals(Environment.getExternalStorageState())
                        || !Environment.isExternalStorageRemovable()) {
                    p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                    Objects.requireNonNull(contextProvider);
                    if (x_2.a().getExternalCacheDir() != null) {
                        p_2 externalProvider = (p_2) SdkBridge.getInstance().contextProvider;
                        Objects.requireNonNull(externalProvider);
                        cacheDir = x_2.a().getExternalCacheDir();
                    } else {
                        p_2 fallbackProvider = (p_2) SdkBridge.getInstance().contextProvider;
                        Objects.requireNonNull(fallbackProvider);
                        cacheDir = x_2.a().getCacheDir();
                    }
                } else {
                    p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                    Objects.requireNonNull(contextProvider);
                    cacheDir = x_2.a().getCacheDir();
                }
                File pkgDir = new File(cacheDir, "tt_tmpl_pkg");
                File dir = new File(pkgDir, "template");
                // The mkdirs result is ignored, so an already existing directory is accepted as
                // is.
                dir.mkdirs();
                templateDir = dir;
            } catch (Throwable unused) {
            }
        }
        return templateDir;
    }

    /**
     * Runs the whole sync on the calling thread and blocks on each file download. retry only
     * matters when an update is already in progress; in that case the call is counted in
     * retryCount.
     */
    public void updateTemplates(boolean retry) {
        if (disabled.get()) {
            return;
        }
        try {
            // Exactly one caller wins the false-to-true swap; every other caller returns here.
            if (!this.loading.compareAndSet(false, true)) {
                if (retry) {
                    this.retryCount.getAndIncrement();
                }
                return;
            }
            // The newly supplied config, from a() on the bridge's contextProvider, is diffed
            // against the stored config from TemplateConfigHolder.
            TemplateConfig requestEntity = ((p_2) SdkBridge.getInstance().contextProvider).a();
            TemplateConfig currentConfig = TemplateConfigHolder.getConfig();
            // For a null or invalid config, loading is cleared and, when a reporter is set, error
            // code 109 is reported with its message from ErrorCodes. Stored files and the stored
            // config stay untouched.
            if (requestEntity == null || !requestEntity.isValid()) {
                this.loading.set(false);
                if (SdkBridge.getInstance().reporter != null) {
                    r_2 reporter = (r_2) SdkBridge.getInstance().reporter;
                    Objects.requireNonNull(reporter);
                    com.bytedance.sdk.openadsdk.h.a.b_2 event = new com.bytedance.sdk.openadsdk.h.a.b_2<>();
                    event.h = 109;
                    event.i = ErrorCodes.getMessage(109);
                    EventReporter.getInstance().report(event);
                }
            } else {
                // If nothing is newer than the stored version there is no file work, though the
                // check time is still recorded.
                boolean needsUpdate = TemplateConfigHolder.isNewVersion(requestEntity.version);
                if (!needsUpdate) {
                    this.loading.set(false);
                    this.lastUpdateTime.set(System.currentTimeMillis());
                    return;
                }
                if (needsUpdate && SdkBridge.getInstance().contextProvider != null) {
                    p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                    Objects.requireNonNull(contextProvider);
                    // Before any file changes, posts a task that calls destroy on the i member of
                    // each non-null pooled SSWebView, ignoring exceptions, and then empties the
                    // pool.
                    t_2.b().post(new Runnable() {
                        @Override
                        public void run() {
                            WebViewPool pool = WebViewPool.getInstance();
                            for (SSWebView webView : pool.webViews) {
                                if (webView != null) {
                                    try {
                                        webView.i.destroy();
                                    } catch (Exception unused) {
                                    }
                                }
                            }
                            pool.webViews.clear();
                        }
                    });
                }
                // items no longer in the new config
                ArrayList removedItems = new ArrayList();
                // items that are new or whose md5 changed
                ArrayList<TemplateConfig.TemplateItem> changedItems = new ArrayList<>();
                // With no stored items, every new item is downloaded. With stored items but an
                // empty new list, every stored item is removed and nothing is downloaded.
                if (currentConfig != null && !currentConfig.getItems().isEmpty()) {
                    if (requestEntity.getItems().isEmpty()) {
                        removedItems.addAll(currentConfig.getItems());
                    } else {
                        // Example: stored [u1, u2] and new [u1, u3]. u3 is not in the stored list
                        // by TemplateItem equality, so it is downloaded. u2 ends up in
                        // removedItems. u1 is downloaded only if its md5 differs from the stored
                        // entry with the same URL.
                        for (TemplateConfig.TemplateItem item : requestEntity.getItems()) {
                            if (!currentConfig.getItems().contains(item)) {
                                changedItems.add(item);
                            } else {
                                String url = item.url;
                                TemplateConfig.TemplateItem cached = null;
                                // Finds the stored item with the same URL. If the URL is empty or
                                // no valid stored config exists, cached stays null and the item is
                                // not re-downloaded.
                                if (!TextUtils.isEmpty(url) && TemplateConfigHolder.getConfig() != null
                                        && TemplateConfigHolder.getConfig().getItems() != null
                                        && TemplateConfigHolder.getConfig().isValid()) {
                                    Iterator<TemplateConfig.TemplateItem> iterator = TemplateConfigHolder.getConfig().getItems().iterator();
                                    while (true) {
                                        if (iterator.hasNext()) {
                                            TemplateConfig.TemplateItem next = iterator.next();
                                            String cachedUrl = next.url;
                                            if (cachedUrl != null && cachedUrl.equals(url)) {
                                                cached = next;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                // An item counts as changed only when a stored match exists, the
                                // new md5 is non-null and the two values differ; a null stored md5
                                // against a non-null new one is a change.
                                if (!(cached == null || item.md5 == null || item.md5.equals(cached.md5))) {
                                    changedItems.add(item);
                                }
                            }
                        }
                        // Stored items absent from the new list go to removedItems and are deleted
                        // only after every download succeeds.
                        for (TemplateConfig.TemplateItem item2 : currentConfig.getItems()) {
                            if (!requestEntity.getItems().contains(item2)) {
                                removedItems.add(item2);
                            }
                        }
                    }
                } else {
                    changedItems.addAll(requestEntity.getItems());
                }
                // Items are fetched one by one in list order, and the first failure aborts the
                // whole update.
                Iterator<TemplateConfig.TemplateItem> changedIterator = changedItems.iterator();
                while (changedIterator.hasNext()) {
                    TemplateConfig.TemplateItem changed = changedIterator.next();
                    String url = changed.url;
                    String fileName = FileNameUtil.toFileName(url);
                    File file = new File(getTemplateDir(), fileName);
                    File tmpFile = new File(file + ".tmp");
                    // Any earlier copy and its .tmp file are deleted before downloading, so a
                    // failed download leaves no file for this URL.
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (tmpFile.exists()) {
                        try {
                            tmpFile.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    // There are two download paths. When the SDK reports initialized, the
                    // request-queue path runs and blocks on the future. Otherwise DownloadRequest
                    // runs synchronously. With no context provider neither path runs, and the item
                    // is passed over after its old files are gone.
                    if (AdRenderUtils.isSdkInitialized()) {
                        RequestFuture<File> future = new RequestFuture<>();
                        Request<File> request = new TemplateFileRequest(file.getAbsolutePath(), url, future);
                        p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                        Objects.requireNonNull(contextProvider);
                        request.build(RequestQueueProvider.getQueue(x_2.a()));
                        this.pendingRequests.add((TemplateFileRequest) request);
                        this.pendingFutures.add(future);
                        com.bytedance.sdk.component.adnet.core.g_2<File> response = null;
                        try {
                            response = future.awaitResponse();
                        } catch (Throwable ignored) {
                        }
                        // On a null or failed response, the files of every changed item are
                        // deleted, including ones already fetched in this pass. The method then
                        // returns without saving, so the held config stays the old one.
                        if (response == null || !response.a()) {
                            this.loading.set(false);
                            deleteStaleFiles(changedItems);
                            clearPending();
                            return;
                        }
                        // Each awaited request is dropped from the pending lists before the next
                        // item starts.
                        clearPending();
                    } else if (SdkBridge.getInstance().contextProvider != null) {
                        p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
                        Objects.requireNonNull(contextProvider);
                        NetClient netClient = SdkContext.getInstance().netClient;
                        DownloadRequest downloadRequest = new DownloadRequest(netClient.httpClient);
                        downloadRequest.url = url;
                        downloadRequest.setTarget(getTemplateDir().getAbsolutePath(), fileName);
                        HttpResponse result = downloadRequest.execute();
                        File downloaded;
                        // The synchronous path counts as failed when the response is null or
                        // unsuccessful, or its file is missing on disk.
                        if (result == null || !result.success || (downloaded = result.file) == null || !downloaded.exists()) {
                            this.loading.set(false);
                            deleteStaleFiles(changedItems);
                            return;
                        }
                    }
                }
                // The package download runs only after all items succeed. Its failure only deletes
                // the package file and does not stop the config from being saved.
                downloadTemplate(requestEntity.packageUrl);
                // Files of dropped items are deleted only now, once the new files are in place.
                Iterator removedIterator = removedItems.iterator();
                while (removedIterator.hasNext()) {
                    TemplateConfig.TemplateItem removed = (TemplateConfig.TemplateItem) removedIterator.next();
                    String fileName = FileNameUtil.toFileName(removed.url);
                    File file3 = new File(getTemplateDir(), fileName);
                    File tmpFile3 = new File(file3 + ".tmp");
                    if (file3.exists()) {
                        try {
                            file3.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (tmpFile3.exists()) {
                        try {
                            tmpFile3.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // The held config is swapped under the TemplateConfigHolder class lock, and only
                // when the new config is valid; it is then persisted.
                synchronized (TemplateConfigHolder.class) {
                    if (requestEntity.isValid()) {
                        TemplateConfigHolder.config = requestEntity;
                    }
                }
                TemplateConfigHolder.saveConfig();
                // Because verification runs after saving, a missing or mismatched file clears the
                // just-saved config and leaves templatesReady false.
                checkFilesIntact();
                this.loading.set(false);
                this.lastUpdateTime.set(System.currentTimeMillis());
                if (this.retryCount.getAndSet(0) > 0 && System.currentTimeMillis() - this.lastUpdateTime.get() > 600000) {
                    updateTemplates(false);
                }
            }
        } catch (Throwable ignored) {
            // Any Throwable in the sequence still releases loading so that later calls can run.
            this.loading.set(false);
        }
    }

    /**
     * Downloads templateUrl into the template directory, choosing between the same two paths as
     * updateTemplates. On failure it deletes the file and its .tmp sibling so no partial package
     * stays. Both outcomes return nothing to the caller.
     */
    public final void downloadTemplate(String templateUrl) {
        String fileName = FileNameUtil.toFileName(templateUrl);
        if (AdRenderUtils.isSdkInitialized()) {
            RequestFuture<File> future = new RequestFuture<>();
            Request<File> request = new TemplateFileRequest(new File(getTemplateDir().getAbsolutePath(), fileName).getAbsolutePath(), templateUrl, future);
            p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
            Objects.requireNonNull(contextProvider);
            request.build(RequestQueueProvider.getQueue(x_2.a()));
            this.pendingRequests.add((TemplateFileRequest) request);
            this.pendingFutures.add(future);
            com.bytedance.sdk.component.adnet.core.g_2<File> response = null;
            try {
                response = future.awaitResponse();
            } catch (Throwable ignored) {
            }
            if (response == null || !response.a()) {
                File file = new File(getTemplateDir(), fileName);
                File file2 = new File(file + ".tmp");
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            return;
        }
        // The SDK is not initialized here, so the synchronous DownloadRequest path runs, using
        // SdkContext's netClient.
        p_2 contextProvider = (p_2) SdkBridge.getInstance().contextProvider;
        Objects.requireNonNull(contextProvider);
        NetClient netClient = SdkContext.getInstance().netClient;
        DownloadRequest downloadRequest = new DownloadRequest(netClient.httpClient);
        downloadRequest.url = templateUrl;
        downloadRequest.setTarget(getTemplateDir().getAbsolutePath(), fileName);
        HttpResponse result = downloadRequest.execute();
        File downloaded;
        if (result == null || !result.success || (downloaded = result.file) == null || !downloaded.exists()) {
            File file4 = new File(getTemplateDir(), fileName);
            File file5 = new File(file4 + ".tmp");
            if (file4.exists()) {
                try {
                    file4.delete();
                } catch (Throwable ignored) {
                }
            }
            if (file5.exists()) {
                try {
                    file5.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Deletes the file and the .tmp sibling for each item's URL. Delete failures are swallowed,
     * and an empty list does nothing.
     */
    public final void deleteStaleFiles(List<TemplateConfig.TemplateItem> list) {
        if (!list.isEmpty()) {
            for (TemplateConfig.TemplateItem item : list) {
                String fileName = FileNameUtil.toFileName(item.url);
                File file = new File(getTemplateDir(), fileName);
                File file2 = new File(file + ".tmp");
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Walks the items of a valid stored config in order and stops at the first file that is
     * missing, not a regular file, or has a different md5; a null item md5 also fails. Example:
     * with three items where the second differs, intact becomes false, the held config is cleared
     * and templatesReady is false. With no valid config, templatesReady keeps its value.
     */
    public final void checkFilesIntact() {
        TemplateConfig config = TemplateConfigHolder.getConfig();
        if (config != null && config.isValid()) {
            boolean intact = true;
            for (TemplateConfig.TemplateItem item : config.getItems()) {
                String fileName = FileNameUtil.toFileName(item.url);
                File file = new File(getTemplateDir(), fileName);
                String fileMd5 = FileNameUtil.fileMd5(file);
                if (file.exists() && file.isFile()) {
                    String md5 = item.md5;
                    if (md5 != null && md5.equals(fileMd5)) {
                        continue;
                    }
                }
                intact = false;
                file.getAbsolutePath();
                break;
            }
            if (!intact) {
                TemplateConfigHolder.clearConfig();
            }
            this.templatesReady = intact;
        }
    }

    /**
     * Empties both pending lists. The null checks cover the public fields having been set to null.
     */
    public final void clearPending() {
        CopyOnWriteArrayList<TemplateFileRequest> requests = this.pendingRequests;
        if (requests != null) {
            requests.clear();
        }
        CopyOnWriteArrayList<RequestFuture> futures = this.pendingFutures;
        if (futures != null) {
            futures.clear();
        }
    }
}
