/*
 * Handles taps on the lyrics screen controls of one PlayDetailLyricsFragment, with the integer
 * passed at construction choosing the action. Action 0 opens the background picker, 1 updates the
 * favourite state, 2 opens add-to-playlist, 3 starts karaoke, and any other value reloads the
 * lyrics. Every action works through state on the fragment, such as its dialog fields, view model
 * and user manager.
 */
package ui.play.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.common.NullCheckUtil;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment;
import com.solsazo.tygsmusic.ui.play.PlayLyricsBgDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;

public final class LyricsClickListener implements View.OnClickListener {

    /**
     * Branch selector for onClick, fixed for the life of the listener.
     */
    public final int action;
    public final PlayDetailLyricsFragment fragment;

    public LyricsClickListener(PlayDetailLyricsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlayDetailLyricsFragment lyricsFragment = this.fragment;
                PlayDetailLyricsFragment.Companion companion = PlayDetailLyricsFragment.Companion;
                // This branch never clears lyricsBgDialog, so once it is assigned, later taps
                // return here at once while the field stays non-null.
                if (NullCheckUtil.isNotNull(lyricsFragment.lyricsBgDialog)) {
                    return;
                }
                PlayLyricsBgDialogFragment playLyricsBgDialogFragment = new PlayLyricsBgDialogFragment();
                lyricsFragment.lyricsBgDialog = playLyricsBgDialogFragment;
                // The picker's bgSelectedListener is bound to this fragment before the dialog is
                // shown.
                playLyricsBgDialogFragment.bgSelectedListener = new LyricsBgSelectedListener(lyricsFragment);
                BaseDialogFragment lyricsBgDialog = lyricsFragment.lyricsBgDialog;
                if (lyricsBgDialog != null) {
                    // Shown on the lyrics fragment's own child manager, unlike the playlist dialog
                    // in action 2, which uses the parent fragment's.
                    FragmentManager manager = lyricsFragment.getChildFragmentManager();
                    lyricsBgDialog.show(manager, "PlayLyricsBgDialogFragment");
                    return;
                }
                return;
            case 1:
                PlayDetailLyricsFragment lyricsFragment2 = this.fragment;
                PlayDetailLyricsFragment.Companion companion2 = PlayDetailLyricsFragment.Companion;
                // Favourite changes need a signed-in user; otherwise only the login dialog is
                // shown.
                if (lyricsFragment2.getUserManager().isUserLoggedIn()) {
                    SongInfo playingSong = lyricsFragment2.getPlayViewModel().getPlayingSong();
                    // With no playing song the tap does nothing.
                    if (playingSong != null) {
                        lyricsFragment2.getPlayViewModel().updateFavorite(playingSong);
                        return;
                    }
                    return;
                }
                lyricsFragment2.getUserManager().showLoginDialog(lyricsFragment2.requireActivity());
                return;
            case 2:
                PlayDetailLyricsFragment lyricsFragment3 = this.fragment;
                PlayDetailLyricsFragment.Companion companion3 = PlayDetailLyricsFragment.Companion;
                if (lyricsFragment3.getUserManager().isUserLoggedIn()) {
                    // While the previous add-to-playlist dialog is showing, taps are ignored.
                    if (NullCheckUtil.isShowing(lyricsFragment3.playlistAddDialog)) {
                        return;
                    }
                    // Uses the fragment's currentSong field, not the view model's playing song
                    // that actions 1 and 3 use.
                    SongInfo currentSong = lyricsFragment3.currentSong;
                    if (currentSong == null) {
                        return;
                    }
                    PlaylistAddDialogFragment playlistAddDialogFragment = new PlaylistAddDialogFragment();
                    Bundle bundle = new Bundle();
                    // The song reaches the dialog as a Serializable argument under the key
                    // songInfo.
                    bundle.putSerializable("songInfo", currentSong);
                    playlistAddDialogFragment.setArguments(bundle);
                    lyricsFragment3.playlistAddDialog = playlistAddDialogFragment;
                    FragmentManager manager2 = lyricsFragment3.requireParentFragment().getChildFragmentManager();
                    playlistAddDialogFragment.show(manager2, "PlaylistAddDialogFragment");
                    return;
                }
                lyricsFragment3.getUserManager().showLoginDialog(lyricsFragment3.requireActivity());
                return;
            case 3:
                PlayDetailLyricsFragment lyricsFragment4 = this.fragment;
                PlayDetailLyricsFragment.Companion companion4 = PlayDetailLyricsFragment.Companion;
                // Karaoke starts only when the view model has a playing song.
                SongInfo playingSong2 = lyricsFragment4.getPlayViewModel().getPlayingSong();
                if (playingSong2 != null) {
                    KaraokeActivity.start(lyricsFragment4.requireActivity(), playingSong2);
                    return;
                }
                return;
            default:
                PlayDetailLyricsFragment lyricsFragment5 = this.fragment;
                PlayDetailLyricsFragment.Companion companion5 = PlayDetailLyricsFragment.Companion;
                // Any action value other than 0 to 3 reloads the lyrics.
                lyricsFragment5.loadLyrics();
                return;
        }
    }
}
