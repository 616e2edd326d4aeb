/*
 * A plain Android View whose constructor takes an extra object that it does not keep. Its
 * temporary-detach and window-detach overrides only call the superclass.
 */
package app.video.view;

import android.content.Context;
import android.view.View;

public class VideoOverlayView extends View {

    public VideoOverlayView(com.bytedance.sdk.openadsdk.core.video.nativevideo.c_2 videoContext, Context context) {
        super(context);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
