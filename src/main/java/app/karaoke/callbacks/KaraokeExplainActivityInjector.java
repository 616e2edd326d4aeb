/*
 * Runs dependency injection for the karaoke explanation activity when its context becomes
 * available. A flag on the Hilt base activity limits this to one run. The injector comes from the
 * activity's get() and is cast to KaraokeExplainActivityMembersInjector, which receives the
 * activity.
 */
package app.karaoke.callbacks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solsazo.tygsmusic.ui.karaoke.Hilt_KaraokeExplainActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeExplainActivity;

public class KaraokeExplainActivityInjector implements OnContextAvailableListener {
    public final Hilt_KaraokeExplainActivity activity;

    public KaraokeExplainActivityInjector(Hilt_KaraokeExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_KaraokeExplainActivity hiltActivity = activity;
        // The flag is set before the injector call, so any later context callback returns without
        // injecting again.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((KaraokeExplainActivityMembersInjector) hiltActivity.get()).injectKaraokeExplainActivity((KaraokeExplainActivity) hiltActivity);
        }
    }
}
