/*
 * Runnable that adjusts the window's decor view padding once layout sizes are known. It compares
 * the decor view's size with the screen's, and when they match exactly it pads one edge by the
 * status bar height and may paint the background black. Any failure is caught and dropped, so a
 * missing window or resource leaves the view unchanged.
 */
package ad.activity.callbacks;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import ui.ScreenUtils;

public class BaseVideoPaddingTask implements Runnable {
    public final TTBaseVideoActivity activity;

    public BaseVideoPaddingTask(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int bottomPadding;
            int i;

            // Width is compared when h0 is 2 and the device is landscape, and height is compared
            // otherwise. For example, a 1080 px screen width and a 1080 px decor width give 0.
            if (activity.h0 == 2 && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                i = activity.getWindow().getDecorView().getWidth();
                bottomPadding = Math.abs(ScreenUtils.getScreenWidth(activity.b) - i);
            } else {
                i = activity.getWindow().getDecorView().getHeight();
                bottomPadding = Math.abs(ScreenUtils.getScreenHeight(activity.b) - i);
            }

            // Only a zero difference, where the decor view spans the whole screen along that axis,
            // leads to any padding or background change.
            if (bottomPadding == 0) {
                View decorView = activity.getWindow().getDecorView();

                int left = decorView.getPaddingLeft();
                int top = decorView.getPaddingTop();
                int right = decorView.getPaddingRight();
                int bottom = decorView.getPaddingBottom();

                // Portrait with h0 1 pushes content down from the top, and landscape with h0 2
                // pushes it in from the left. Any other combination reapplies the existing padding
                // unchanged.
                if (activity.h0 == 1 && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    top += (int) ScreenUtils.getStatusBarHeight(activity.b);
                } else if (activity.h0 == 2 && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    left += (int) ScreenUtils.getStatusBarHeight(activity.b);
                }

                if (decorView.isAttachedToWindow()) {
                    decorView.setPadding(left, top, right, bottom);
                }

                // This is an exact float comparison, so only a g0 of exactly 100.0f turns the
                // background black.
                if (activity.g0 == 100.0f) {
                    decorView.setBackgroundColor(Color.BLACK);
                }
            }
        } catch (Throwable e) {
            // Silent
        }
    }
}
