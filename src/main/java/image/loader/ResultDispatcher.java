/*
 * Main-thread runnable for cache hits: it passes the cached bytes to the callback through onData
 * and then reports onSuccess with the prepared result, and does neither when the callback is null.
 */
package image.loader;

public class ResultDispatcher implements Runnable {

    public final ImageLoader.LoadCallback callback;
    public final String url;
    public final ImageCache.CacheEntry entry;
    public final ImageLoader.LoadResult result;

    public ResultDispatcher(ImageLoader loader, ImageLoader.LoadCallback callback, String url, ImageCache.CacheEntry entry, ImageLoader.LoadResult result) {
        this.callback = callback;
        this.url = url;
        this.entry = entry;
        this.result = result;

    }

    @Override
    public void run() {
        if (callback != null) {
            // LRU eviction after the hit can clear entry.data, in which case onData receives null.
            callback.onData(url, entry.data);
        }
        // Deliver the result.
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
