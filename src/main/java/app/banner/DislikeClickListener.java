/*
 * Click handler that opens the dislike dialog of a banner.
 */
package app.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.banner.BannerView;

import dislike.DislikeHandler;

/**
 * 不喜欢的按钮的委托
 */
public class DislikeClickListener implements View.OnClickListener {
    public final BannerView banner;

    public DislikeClickListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // f is read at click time, so a handler set after construction is still used, and a null
        // one makes the click do nothing.
        DislikeHandler f = banner.f;
        if (f != null) {
            f.showDislikeDialog();
        }
    }
}
