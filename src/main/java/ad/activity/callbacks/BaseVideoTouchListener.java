/*
 * Click listener for the base video activity. It forwards each click's view, coordinates and touch
 * points, together with the inherited click area, source and extra data, to the activity's static
 * s method.
 */
package ad.activity.callbacks;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import click.BaseClickListener;
import click.ClickListener;
import model.AdInfo;

public class BaseVideoTouchListener extends ClickListener {
    public final TTBaseVideoActivity activity;

    public BaseVideoTouchListener(TTBaseVideoActivity activity, Context context, AdInfo info, String gecko, int type) {
        super(context, info, gecko, type);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view, float f, float f2, float f3, float f4, SparseArray<BaseClickListener.TouchPoint> sparseArray, boolean isMate) {
        try {
            // isMate is not passed on. An exception is caught, so a failed forward leaves the
            // click unhandled instead of crashing.
            TTBaseVideoActivity.s(activity, view, f, f2, f3, f4, sparseArray, clickArea, clickSource, clickExtra);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
