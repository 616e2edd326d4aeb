/*
 * Shared state and callback types for image loading. The loader owns the network request queue, a
 * handler on the main looper for delivering results, and a synchronized map from cache key to
 * PendingRequest that lets several callers wait on one fetch. finishRequest drains a completed
 * PendingRequest, calling onSuccess when it has data and no error and onFailure otherwise, once
 * per non-null callback.
 */
package image.loader;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.adnet.err.VAdError;

import net.RequestQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader {
    public final RequestQueue requestQueue;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keyed by cache key: DiskLoadTask adds an entry per new fetch and ImageResponseListener
     * removes it when the response arrives.
     */
    public final Map<String, PendingRequest> pendingRequests = Collections.synchronizedMap(new HashMap<String, PendingRequest>());

    public ImageLoader(RequestQueue queue) {
        this.requestQueue = queue;
    }


    /**
     * onData hands over raw image bytes, while onSuccess and onFailure report the outcome wrapped
     * in a LoadResult.
     */
    public static interface LoadCallback {

        public void onStart();

        public void onSuccess(LoadResult result);

        public void onFailure(LoadResult result);

        public void onData(String url, byte[] data);

    }

    public static class EmptyCallback implements LoadCallback {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(LoadResult result) {
        }

        @Override
        public void onFailure(LoadResult result) {
        }

        @Override
        public void onData(String url, byte[] data) {
        }
    }


    public static class LoadResult {

        public final LoadCallback callback;

        public LoadResult(byte[] bitmap, LoadCallback callback, String cacheKey, String url) {
            this.callback = callback;
        }

        public LoadResult(VAdError error, LoadCallback callback, String cacheKey, String url) {
            this.callback = callback;
        }
    }

    public static void finishRequest(ImageLoader imageLoader, String cacheKey, String url, final PendingRequest request) {
        // Success needs both a null error and non-null data; data that is set while an error is
        // also set still counts as a failure.
        boolean success = request.error == null && request.data != null;
        if (request.callbacks != null) {
            for (final LoadCallback callback : request.callbacks) {
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(new LoadResult(request.data, callback, cacheKey, url));
                    } else {
                        callback.onFailure(new LoadResult(request.error, callback, cacheKey, url));
                    }
                }
            }
            // Clearing the list after the loop means a second finishRequest on the same request
            // notifies nobody.
            request.callbacks.clear();
        }
    }

    public static class PendingRequest {
        public byte[] data;
        public VAdError error;
        /**
         * Synchronized so that callbacks appended by DiskLoadTask for the same key do not corrupt
         * the list; the constructor skips a null callback.
         */
        public List<LoadCallback> callbacks;

        public PendingRequest(ImageRequest request, LoadCallback callback) {
            callbacks = Collections.synchronizedList(new ArrayList<LoadCallback>());
            if (callback != null) {
                callbacks.add(callback);
            }
        }
    }
}
