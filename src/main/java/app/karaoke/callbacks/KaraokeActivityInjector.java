/*
 * Runs dependency injection for the karaoke activity when its context becomes available. A flag on
 * the Hilt base activity stops it from injecting twice. The injector comes from the activity's
 * get() and is cast to KaraokeActivityMembersInjector.
 */
package app.karaoke.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solsazo.tygsmusic.ui.karaoke.Hilt_KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;

public class KaraokeActivityInjector implements OnContextAvailableListener {
    public final Hilt_KaraokeActivity activity;

    public KaraokeActivityInjector(Hilt_KaraokeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_KaraokeActivity hiltActivity = activity;
        // The flag is set before injecting, so any later context callback skips injection.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((KaraokeActivityMembersInjector) hiltActivity.get()).injectKaraokeActivity((KaraokeActivity) hiltActivity);
        }
    }
}
