/*
 * Carries an ImageRequest's outcome back to the loader's pending map under one cache key. b and d
 * remove the PendingRequest for the key, store the response's data or error on it, and let
 * finishRequest notify every waiting callback. deliverBytes, called from tasks that ImageRequest
 * posts, sends bytes to the callbacks without removing the entry.
 */
package image.loader;

import com.bytedance.sdk.component.adnet.core.g_2;

public class ImageResponseListener implements ImageRequest.ResponseListener {

    public final ImageLoader loader;
    public final String key;
    public final String url;

    public ImageResponseListener(ImageLoader loader, String key, String url) {
        this.loader = loader;
        this.key = key;
        this.url = url;
    }

    @Override
    public void b(g_2<byte[]> response) {
        // Removing the entry before notifying means a load started afterwards for the same key
        // queues a new request instead of joining this finished one.
        final ImageLoader.PendingRequest request = loader.pendingRequests.remove(key);
        if (request != null) {
            request.data = response.a;
            ImageLoader.finishRequest(loader, key, url, request);
        }
    }

    @Override
    public void d(g_2<byte[]> response) {
        final ImageLoader.PendingRequest request = loader.pendingRequests.remove(key);
        if (request != null) {
            request.error = response.c;
            ImageLoader.finishRequest(loader, key, url, request);
        }
    }

    public void deliverBytes(String u, byte[] bytes) {
        final ImageLoader.PendingRequest request = loader.pendingRequests.get(key);
        if (request != null) {
            for (final ImageLoader.LoadCallback callback : request.callbacks) {
                if (callback != null) {
                    callback.onData(u, bytes);
                }
            }
        }
    }
}
