/*
 * Click handler for the play detail screen, choosing the action by kind. Kind 0 opens the options
 * menu for the current song, kind 1 toggles play and pause on the playing source, and kinds 2 and
 * above switch the pager to page 0 or page 1 without animation. The menu branch gets the current
 * item the same way the comment button does: only the MUSIC_TYB source with a live play service
 * yields a player.
 */
package ui.play.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailMenuDialogFragment;

import app.binding.PlayDetailBaseBinding;
import app.common.NullCheckUtil;
import app.player.PlayItem;
import app.player.PlayerManager;
import app.player.PlaySource;
import app.player.PlaylistPlayer;

public final class PlayDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayDetailFragment fragment;

    public PlayDetailClickListener(PlayDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Stays false unless the menu branch finds a nonzero song id; it is passed to the menu as
        // shareEnable.
        boolean shareDefault = false;
        switch (kind) {
            case 0:
                PlayDetailFragment playDetailFragment = this.fragment;
                int initialTabPosition = PlayDetailFragment.INITIAL_TAB_POSITION;
                PlaySource playSource = PlayerManager.currentType;
                // 1 marks the MUSIC_TYB source and -1 marks any other; only the value 1 leads to a
                // player lookup below.
                int sourceMapping = playSource == PlaySource.MUSIC_TYB ? 1 : -1;
                PlayItem playItem = null;
                MediaPlayService mediaPlayService;
                PlaylistPlayer playlistPlayer;
                if (sourceMapping == 1 && (mediaPlayService = MusicApp.mediaPlayService) != null) {
                    playlistPlayer = mediaPlayService.getPlayer();
                } else {
                    playlistPlayer = null;
                }
                if (playlistPlayer != null) {
                    playItem = playlistPlayer.getCurrentItem();
                }
                // Nothing opens when the current item is not a song, or when the menu stored
                // earlier is still reported as showing.
                if (!(playItem instanceof SongInfo) || NullCheckUtil.isShowing(playDetailFragment.menuDialog)) {
                    return;
                }
                // Any nonzero id, such as 42, enables sharing; an id of 0 leaves shareEnable
                // false.
                if (((SongInfo) playItem).getSongId() != 0) {
                    shareDefault = true;
                }
                PlayDetailMenuDialogFragment menuDialog = new PlayDetailMenuDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("shareEnable", shareDefault);
                menuDialog.setArguments(bundle);
                // The menu is stored before it is shown, so the showing check above catches repeat
                // taps.
                playDetailFragment.menuDialog = menuDialog;
                FragmentManager o = playDetailFragment.getChildFragmentManager();
                menuDialog.show(o, "PlayDetailMenuDialogFragment");
                return;
            case 1:
                PlayDetailFragment playDetailFragment3 = this.fragment;
                int initialTabPosition2 = PlayDetailFragment.INITIAL_TAB_POSITION;
                // When there is no playing source, the tap does nothing.
                PlaylistPlayer player = playDetailFragment3.getPlayViewModel().getPlayingSource();
                if (player != null) {
                    player.togglePlay();
                    return;
                }
                return;
            case 2:
                PlayDetailFragment playDetailFragment4 = this.fragment;
                // Jumps straight to page 0; the false argument turns off smooth scrolling.
                int initialTabPosition3 = PlayDetailFragment.INITIAL_TAB_POSITION;
                ((PlayDetailBaseBinding) playDetailFragment4.getBinding()).vpLayout.setCurrentItem(0, false);
                return;
            default:
                PlayDetailFragment playDetailFragment5 = this.fragment;
                // Same jump, but to page 1.
                int initialTabPosition4 = PlayDetailFragment.INITIAL_TAB_POSITION;
                ((PlayDetailBaseBinding) playDetailFragment5.getBinding()).vpLayout.setCurrentItem(1, false);
                return;
        }
    }
}
