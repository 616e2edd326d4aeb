/*
 * Callbacks for preparation, errors, visibility and teardown, plus duration and state queries.
 */
package ad.render;

public interface RenderController {
    void onPrepared();
    void onError(int errorCode);
    void onVisibilityChanged(boolean isSurfaceAttachedToWindow);

    void onDestroy();
    long getDuration();
    int getState();

    void release();
}
