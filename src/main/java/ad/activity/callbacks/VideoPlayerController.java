/*
 * Implements RenderController by forwarding each callback to the TTBaseVideoActivity and its
 * VideoManager, activity.m. Visibility and prepare events reach the TopLayout inside the
 * TopProxyLayout when both exist. onDestroy clicks the skip view. getState folds page flags and
 * player state into codes 1 to 5. onError turns action codes into a conditional activity.f call, a
 * pause, a controller release, or a replay or resume.
 */
package ad.activity.callbacks;

import ad.page.VideoPageViews;
import ad.player.VideoController;
import ad.render.RenderController;
import ad.top.TopLayout;
import ad.video.VideoManager;
import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;

public class VideoPlayerController implements RenderController {

    public final TTBaseVideoActivity activity;

    public VideoPlayerController(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // A refresh runs only when isVisible differs from activity.L, so repeating the current
        // value does nothing.
        if (activity.L != isVisible) {
            TopProxyLayout topProxyLayout = activity.k.b;
            if (topProxyLayout != null) {
                TopLayout playEndLayout = topProxyLayout.a;
                if (playEndLayout != null) {
                    playEndLayout.updateVisibility();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        VideoPageViews pageViews = activity.i;
        if (pageViews != null) {
            View view = pageViews.skipView;
            if (view != null) {
                // Destroy becomes a click on the skip view, so the work is done by whatever
                // listener that view has; nothing happens when the page views or the skip view are
                // null.
                view.performClick();
            }
        }
    }

    @Override
    public long getDuration() {
        return activity.m.duration;
    }

    @Override
    public int getState() {
        // The checks run in priority order: PageState finished gives 4, then closed gives 5, then
        // a completed controller 1, playing 2 and anything else 3. For example, a page that is
        // both finished and closed reports 4.
        if (activity.l_3.finished) {
            return 4;
        } else if (activity.l_3.closed) {
            return 5;
        } else {
            VideoController controller = activity.m.controller;
            boolean nativeVideoComplete = (controller != null && controller.isCompleted());
            if (nativeVideoComplete) {
                return 1;
            } else if (activity.m.isPlaying()) {
                return 2;
            } else {
                activity.m.isPaused();
                // Paused and every other remaining state both report 3.
                return 3;
            }
        }
    }

    @Override
    public void release() {
        activity.g();
    }

    @Override
    public void onPrepared() {
        TopProxyLayout topProxyLayout = activity.k.b;
        if (topProxyLayout != null) {
            TopLayout playEndLayout = topProxyLayout.a;
            if (playEndLayout != null) {
                playEndLayout.prepare();
            }
        }
    }

    @Override
    public void onError(int errorAction) {
        switch (errorAction) {
            case 1:
            case 5:
                VideoManager videoModel = activity.m;
                // For codes 1 and 5, activity.f(0, false) runs only when the player is neither
                // playing nor paused, so a running or paused video is left alone.
                if (!(videoModel.isPlaying() || videoModel.isPaused())) {
                    activity.f(0, false);
                }
                break;
            case 2:
                VideoManager playingModel = activity.m;
                try {
                    if (playingModel.isPlaying()) {
                        // pausedByUser is set before pause(), and only when the player is playing;
                        // code 3 clears it again.
                        playingModel.pausedByUser = true;
                        playingModel.pause();
                    }
                } catch (Throwable e) {
                    e.getMessage();
                }
                break;
            case 4:
                VideoManager releasingModel = activity.m;
                VideoController controller = releasingModel.controller;
                if (controller != null) {
                    controller.release();
                    // Clearing the field after release means a repeated code 4 finds null and does
                    // nothing, and getState can no longer report 1 from that controller.
                    releasingModel.controller = null;
                }
                break;
            case 3:
                TTBaseVideoActivity activity = this.activity;
                VideoManager videoModel2 = activity.m;
                if (!activity.P.get()) {
                    activity.S.get();
                }
                try {
                    videoModel2.pausedByUser = false;
                    // needsReplay takes priority: the player is reset and replayed with the
                    // activity. Only otherwise is a paused player resumed, and a playing or
                    // stopped player is left as it is.
                    if (videoModel2.needsReplay) {
                        videoModel2.resetPlayer();
                        videoModel2.replay(this.activity);
                    } else if (videoModel2.isPaused()) {
                        videoModel2.resume();
                    }
                } catch (Throwable e) {
                    e.getMessage();
                }
                break;
        }
    }
}
