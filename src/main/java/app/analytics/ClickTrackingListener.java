/*
 * Wraps an existing click listener so each click first runs the original handler, then logs a
 * Firebase Analytics "click_view_track" event. The event carries a JSON string naming the hosting
 * activity and the view's resource entry name, for example "PlayerActivity ==>> btn_play".
 * Failures in either step are caught separately, so a throwing handler never prevents the event,
 * and a failed event never affects the click.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solsazo.tygsmusic.MusicApp;

import java.util.Objects;

import org.json.JSONObject;

public class ClickTrackingListener implements View.OnClickListener {
    public final View.OnClickListener delegate;

    public ClickTrackingListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Handler exceptions are printed and swallowed so the tracking step below still runs.
        try {
            if (delegate != null) {
                delegate.onClick(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject json = new JSONObject();
            // Throws Resources.NotFoundException for a view without a resource id, which the outer
            // catch swallows, so no event is logged.
            String resourceEntryName = v.getContext().getResources().getResourceEntryName(v.getId());
            Activity activity = null;
            Context context = v.getContext();
            // Unwraps ContextWrapper layers until an Activity is found; if none is found, activity
            // stays null and the concatenation below throws, so the event is dropped silently.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            json.put("$view_name", activity.getLocalClassName() + " ==>> " + resourceEntryName);
            // the tracker has to be set up before click events are reported
            Objects.requireNonNull(ActivityTracker.instance);
            Bundle data = new Bundle();
            data.putString("track", json.toString());
            FirebaseAnalytics.getInstance(MusicApp.getContext()).logEvent("click_view_track", data);
        } catch (Exception e) {
        }
    }
}
