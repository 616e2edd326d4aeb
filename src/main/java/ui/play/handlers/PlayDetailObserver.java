/*
 * LiveData observer for the play detail screen with two behaviours chosen by kind. Kind 0 takes an
 * emitted view and posts a delayed action for it onto that view's queue, so the action runs on a
 * later pass of the main thread. Any other kind ignores the emitted value and reapplies the
 * selected-tab styling to the fragment's current tab view.
 */
package ui.play.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;

import app.transport.upload.DelayedAction;

public final class PlayDetailObserver implements Observer {
    public final int kind;
    public final PlayDetailFragment fragment;

    public PlayDetailObserver(PlayDetailFragment playDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = playDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PlayDetailFragment playDetailFragment = this.fragment;
                View view = (View) obj;
                int initialTabPosition = PlayDetailFragment.INITIAL_TAB_POSITION;
                // A null emission is ignored, and nothing is posted.
                if (view != null) {
                    view.post(new DelayedAction(playDetailFragment, view));
                    return;
                }
                return;
            default:
                PlayDetailFragment playDetailFragment2 = this.fragment;
                int initialTabPosition2 = PlayDetailFragment.INITIAL_TAB_POSITION;
                // Nothing happens until the fragment has set a current tab view.
                TextView textView = playDetailFragment2.currentTabView;
                if (textView != null) {
                    playDetailFragment2.updateTabSelection(textView);
                    return;
                }
                return;
        }
    }
}
