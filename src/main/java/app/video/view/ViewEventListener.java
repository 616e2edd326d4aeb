/*
 * Extends BaseCallback with a single onActionSelected method that takes an external object and a
 * string.
 */
package app.video.view;

import callback.BaseCallback;

public interface ViewEventListener extends BaseCallback {
    void onActionSelected(com.bytedance.sdk.openadsdk.core.widget.b_2.a_2 endCard, String playable);
}
