/*
 * Holds the base video activity so that VideoCallback events can reach it. It adds no behavior of
 * its own.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import video.VideoCallback;

public class BaseVideoCallback implements VideoCallback {
    public final TTBaseVideoActivity activity;

    public BaseVideoCallback(TTBaseVideoActivity activity) {
        this.activity = activity;
    }
}
