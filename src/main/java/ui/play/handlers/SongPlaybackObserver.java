/*
 * Observes LiveData for the song player screen and refreshes its song details through
 * updateSongInfo. The integer given at construction picks a branch, but every branch does the same
 * and the emitted value is never read.
 */
package ui.play.handlers;

import androidx.lifecycle.Observer;

import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;

public final class SongPlaybackObserver implements Observer {

    public final int action;
    public final PlayDetailSongFragment fragment;

    public SongPlaybackObserver(PlayDetailSongFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                PlayDetailSongFragment songFragment = this.fragment;
                songFragment.updateSongInfo();
                return;
            default:
                PlayDetailSongFragment songFragment2 = this.fragment;
                songFragment2.updateSongInfo();
                return;
        }
    }
}
