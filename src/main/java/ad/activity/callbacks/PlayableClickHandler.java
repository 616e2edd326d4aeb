/*
 * Creative click listener for the playable landing page. It runs the inherited click handling,
 * then sets P and Q and logs a click_playable_download_button_loading event carrying the playable
 * URL from L.
 */
package ad.activity.callbacks;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import java.util.HashMap;

import click.BaseClickListener;
import click.CreativeClickListener;
import model.AdInfo;

public class PlayableClickHandler extends CreativeClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableClickHandler(TTPlayableLandingPageActivity activity, Context context, AdInfo adInfo, String slot_id, int ad_type) {
        super(context, adInfo, slot_id, ad_type);
        this.activity = activity;
    }

    @Override
    public void handleClick(View view, float f, float f2, float f3, float f4, SparseArray<BaseClickListener.TouchPoint> sparseArray, boolean isMate) {
        // When clickMode is 1, only clicks with isMate set go through, and other clicks return
        // before any handling or logging. A null adInfo lets every click pass.
        if (adInfo != null) {
            if (adInfo.clickMode == 1) {
                if (!isMate) return;
            }
        }
        super.handleClick(view, f, f2, f3, f4, sparseArray, isMate);
        activity.P = true;
        activity.Q = true;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("playable_url", activity.L);
        com.bytedance.sdk.openadsdk.c.e_2.s(activity, activity.N, tag, "click_playable_download_button_loading", hashMap);
    }
}
