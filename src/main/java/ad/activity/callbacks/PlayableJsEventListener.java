package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import org.json.JSONObject;

import playable.PlayableEventListener;

/**
 * Forwards each playable event and its data unchanged to I.c.
 */
public class PlayableJsEventListener implements PlayableEventListener {
    public final TTPlayableLandingPageActivity activity;

    public PlayableJsEventListener(TTPlayableLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(String event, JSONObject data) {
        activity.I.c(event, data);
    }
}
