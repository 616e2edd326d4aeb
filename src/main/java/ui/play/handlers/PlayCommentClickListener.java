/*
 * Handles clicks in the comment dialog, choosing the action from the kind given at construction: 0
 * closes the dialog, 1 reloads comments, and any other value opens the comment editor. Opening the
 * editor needs a logged-in user, the MUSIC_TYB source with a running play service, and a current
 * item that is a song; a guest gets the login dialog instead. The editor receives the song id and
 * type through its fragment arguments.
 */
package ui.play.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.ui.play.PlayCommentDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;

import app.common.NullCheckUtil;
import app.player.PlayItem;
import app.player.PlayerManager;
import app.player.PlaySource;
import app.player.PlaylistPlayer;
import app.session.UserSessionManager;

public final class PlayCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayCommentDialogFragment fragment;

    public PlayCommentClickListener(PlayCommentDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayCommentDialogFragment playCommentDialogFragment = this.fragment;
                playCommentDialogFragment.dismiss();
                return;
            case 1:
                PlayCommentDialogFragment playCommentDialogFragment2 = this.fragment;
                playCommentDialogFragment2.loadComments();
                return;
            default:
                PlayCommentDialogFragment playCommentDialogFragment3 = this.fragment;
                PlayItem playItem = null;
                // A guest skips this whole block and reaches the login prompt at the end.
                if (playCommentDialogFragment3.userManager.isUserLoggedIn()) {
                    PlaySource playSource = PlayerManager.currentType;
                    MediaPlayService mediaPlayService;
                    PlaylistPlayer playlistPlayer;
                    // Only the MUSIC_TYB source is looked up in the play service; any other source
                    // leaves the player null, so no editor opens.
                    if (playSource == PlaySource.MUSIC_TYB
                            && (mediaPlayService = MusicApp.mediaPlayService) != null) {
                        playlistPlayer = mediaPlayService.getPlayer();
                    } else {
                        playlistPlayer = null;
                    }
                    if (playlistPlayer != null) {
                        playItem = playlistPlayer.getCurrentItem();
                    }
                    // Skips when the item is not a song, or when the editor stored earlier is
                    // reported as showing, so repeated taps do not stack editors.
                    if (playItem instanceof SongInfo && !NullCheckUtil.isShowing(playCommentDialogFragment3.editDialog)) {
                        SongInfo songInfo = (SongInfo) playItem;
                        Integer songId = songInfo.getSongId();
                        String songType = songInfo.getSongType();
                        PlayCommentEditDialogFragment editDialog = new PlayCommentEditDialogFragment();
                        Bundle bundle = new Bundle();
                        // A missing id becomes -1 and a missing type becomes an empty string; the
                        // send branch of PlayCommentEditClickListener returns early on either
                        // value.
                        bundle.putInt("songId", songId != null ? songId.intValue() : -1);
                        bundle.putString("songType", songType == null ? "" : songType);
                        editDialog.setArguments(bundle);
                        // The editor is stored before it is shown, so the showing check above sees
                        // it on the next tap.
                        playCommentDialogFragment3.editDialog = editDialog;
                        // The editor is shown in the parent fragment's child manager, not in this
                        // dialog's own manager.
                        FragmentManager childFragmentManager = playCommentDialogFragment3.requireParentFragment().getChildFragmentManager();
                        editDialog.show(childFragmentManager, "PlayCommentEditDialogFragment");
                    }
                    return;
                }
                UserSessionManager userSessionManager = playCommentDialogFragment3.userManager;
                userSessionManager.showLoginDialog(playCommentDialogFragment3.requireActivity());
                return;
        }
    }
}
