/*
 * Toggles the playable page's mute state V on each click. The new value goes to e and, when T
 * exists, to T.setMuted.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

public class PlayableMuteClickListener implements View.OnClickListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableMuteClickListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // V is flipped first, so e and T both receive the new state.
        activity.V = !activity.V;
        activity.e(activity.V);
        if (activity.T != null) {
            activity.T.setMuted(activity.V);
        }
    }
}
