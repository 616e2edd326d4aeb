/*
 * Runnable that either updates the song detail screen's countdown panel or registers a playback
 * listener, choosing the step by kind. Kinds 0 and 1 hide the panel, kind 2 shows it with the
 * pause label, and kind 3 changes only the label to continue. Any other kind adds the fragment's
 * play status listener to the playing source.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;

import app.binding.PlayDetailBaseBinding2;
import app.player.PlaylistPlayer;

public final class PlaySongRunnable implements Runnable {
    public final int kind;
    public final PlayDetailSongFragment fragment;

    public PlaySongRunnable(PlayDetailSongFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseFragment fragment;
        switch (this.kind) {
            case 0:
                // Visibility 4 is View.INVISIBLE, so the hidden panel keeps its space in the
                // layout.
                fragment = this.fragment;
                ((PlayDetailBaseBinding2) fragment.getBinding()).countdownInclude.root.setVisibility(4);
                return;
            case 1:
                fragment = this.fragment;
                ((PlayDetailBaseBinding2) fragment.getBinding()).countdownInclude.root.setVisibility(4);
                return;
            case 2:
                // Visibility 0 is View.VISIBLE; the label is reset to pause each time the panel
                // appears.
                PlayDetailSongFragment playDetailSongFragment = this.fragment;
                ((PlayDetailBaseBinding2) playDetailSongFragment.getBinding()).countdownInclude.root.setVisibility(0);
                ((PlayDetailBaseBinding2) playDetailSongFragment.getBinding()).countdownInclude.tvStart.setText(playDetailSongFragment.getString(R.string.pause));
                return;
            case 3:
                // Visibility is left as it is, so the new label is seen only if an earlier step
                // made the panel visible.
                PlayDetailSongFragment playDetailSongFragment2 = this.fragment;
                ((PlayDetailBaseBinding2) playDetailSongFragment2.getBinding()).countdownInclude.tvStart.setText(playDetailSongFragment2.getString(R.string.continue_str));
                return;
            default:
                PlayDetailSongFragment playDetailSongFragment3 = this.fragment;
                PlaylistPlayer player = playDetailSongFragment3.getViewModel().getPlayingSource();
                // Without a playing source, the listener is not attached.
                if (player == null) {
                    return;
                }
                player.addCallback(playDetailSongFragment3.playStatusListener);
                return;
        }
    }
}
