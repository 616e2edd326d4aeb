/*
 * Runnable that reports the start of a load by calling onStart on the given callback, and does
 * nothing when the callback is null.
 */
package image.loader;

public class CallbackNotifier implements Runnable {

    public final ImageLoader.LoadCallback callback;

    public CallbackNotifier(ImageLoader imageLoader, ImageLoader.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
    }
}
