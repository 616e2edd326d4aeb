/*
 * PlayableAdapter for the playable landing page. It answers network-type queries from NetworkUtils
 * and forwards track events as playable_track reports under the embeded_ad tag. The event, action
 * and message hooks are left empty.
 */
package ad.activity.callbacks;

import com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity;

import com.bytedance.sdk.openadsdk.core.NetworkUtils;

import org.json.JSONObject;

import playable.NetworkType;
import playable.PlayableAdapter;

public class PlayableJsBridge extends PlayableAdapter {
    public final TTPlayableLandingPageActivity activity;

    public PlayableJsBridge(TTPlayableLandingPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleEvent(JSONObject jsonObject) {

    }

    @Override
    public void handleAction() {

    }

    @Override
    public NetworkType getNetworkType() {
        // The returned string is matched exactly, including case. Any value not listed, such as
        // "LTE", and no name at all map to TYPE_UNKNOWN.
        String network_name = NetworkUtils.getNetworkName(activity);
        // Checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (network_name == null) {
            return NetworkType.TYPE_UNKNOWN;
        }
        switch (network_name) {
            case "2g": {
                return NetworkType.TYPE_2G;
            }
            case "3g": {
                return NetworkType.TYPE_3G;
            }
            case "4g": {
                return NetworkType.TYPE_4G;
            }
            case "wifi": {
                return NetworkType.TYPE_WIFI;
            }
            case "5g": {
                return NetworkType.TYPE_5G;
            }
            default: {
                return NetworkType.TYPE_UNKNOWN;
            }
        }
    }

    @Override
    public void handleMessage(JSONObject jsonObject) {

    }

    @Override
    public void onTrack(JSONObject jsonObject) {
        // The JSON object is passed on as given, with the application context and the ad held in
        // N.
        com.bytedance.sdk.openadsdk.c.e_2.n(activity.getApplicationContext(), activity.N, "embeded_ad", "playable_track", jsonObject);
    }
}
