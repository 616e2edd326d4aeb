/*
 * VideoClickListener subclass that keeps a reference to the base video activity. The constructor
 * passes the context, ad info, gecko id and type straight to the parent.
 */
package ad.activity.callbacks;

import android.content.Context;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import click.VideoClickListener;
import model.AdInfo;

public class BaseVideoWebController extends VideoClickListener {
    public final TTBaseVideoActivity activity;

    public BaseVideoWebController(TTBaseVideoActivity activity, Context context, AdInfo info, String gecko, int type) {
        super(context, info, gecko, type);
        this.activity = activity;
    }
}
