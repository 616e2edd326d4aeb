/*
 * Background task that serves an image load from cache or starts a network fetch. It maps the url
 * to a cache key, then looks in the in-memory LRU cache and then in a file of that name under the
 * disk cache folder, all while holding the ImageCache instance monitor so the lookup cannot
 * interleave with a save. On a hit it posts a ResultDispatcher to the loader's main-thread
 * handler. On a miss it either joins an existing pending request for the same key or queues a new
 * ImageRequest and records it in the loader's pending map.
 */
package image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import task.NamedTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class DiskLoadTask extends NamedTask {

    public final ImageLoader loader;
    public final String url;
    public final ImageLoader.LoadCallback callback;
    public final int width;
    public final int height;
    public final ImageView.ScaleType scaleType;

    public DiskLoadTask(final ImageLoader loader, String threadName, final String url, final ImageLoader.LoadCallback callback, final int width, final int height,
            final ImageView.ScaleType scaleType) {
        super(threadName);
        this.loader = loader;
        this.url = url;
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override
    public void run() {
        boolean cacheHit = false;
        // A null or empty key, from an empty url, skips both cache lookups and falls through to
        // the network path.
        final String cacheKey = ImageCache.getInstance().resolveUrl(url);

        ImageCache.CacheEntry entry = null;

        ImageCache cache = ImageCache.getInstance();
        synchronized (cache) {
            if (!TextUtils.isEmpty(cacheKey)) {
                // Check in-memory cache first
                entry = cache.memoryCache.get(cacheKey);
                if (entry == null) {
                    // Check disk cache because in-memory cache hasn't the data
                    File file = new File(ImageCache.getGifDir(), cacheKey);
                    if (file.exists()) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(file);
                            // The buffer is sized to the file length, and its backing array
                            // becomes the entry's bytes.
                            ByteBuffer bb = ByteBuffer.allocate(Long.valueOf(file.length()).intValue());
                            fis.getChannel().read(bb);
                            byte[] bytes = bb.array();

                            try {
                                entry = new ImageCache.CacheEntry(bytes);
                            } catch (Throwable e){
                                if (bytes != null){
                                    entry = new ImageCache.CacheEntry(bytes);
                                    cache.memoryCache.put(cacheKey, entry);
                                }
                            }
                        } catch (Throwable e) {
                        } finally {
                            try {
                                if (fis != null) {
                                    fis.close();
                                }
                            } catch (IOException e) {
                            }
                        }

                    }
                }
                // Either lookup succeeding counts as a hit; a read error leaves entry null and so
                // forces the network path.
                if (entry != null) {
                    cacheHit = true;
                }
            }
        }

        // Load from cache
        if (cacheHit && entry.data != null) {
            final ImageLoader.LoadResult result = new ImageLoader.LoadResult(entry.data, callback, cacheKey, url);
            // On this path callbacks run on the main looper through the loader's handler, not on
            // this task's thread.
            loader.mainHandler.post(new ResultDispatcher(loader, callback, url, entry, result));
            return;
        }
        // Otherwise load from network
        ImageLoader.PendingRequest request = loader.pendingRequests.get(cacheKey);
        // A request already in flight for the same key takes this callback, so repeated loads of
        // one url share a single network call.
        if (request != null) {
            if (callback != null) {
                request.callbacks.add(callback);
            }
        } else {
            // The listener carries cacheKey so the response can find this pending entry again;
            // bitmaps are decoded as RGB_565.
            ImageRequest newRequest = new ImageRequest(url, new ImageResponseListener(loader, cacheKey, url), width, height, scaleType, Bitmap.Config.RGB_565);
            ImageLoader.PendingRequest newRequestOne = new ImageLoader.PendingRequest(newRequest, callback);
            loader.requestQueue.add(newRequest);
            // Registered under the same key that ImageResponseListener removes when the response
            // arrives.
            loader.pendingRequests.put(cacheKey, newRequestOne);
        }
    }
}
