/*
 * Handles taps on the song player screen of one PlayDetailSongFragment, with the integer passed at
 * construction choosing among like or unlike, add to playlist, landscape, play or pause, previous,
 * next, karaoke, comments, play-mode cycling, the queue and favourite. Most actions go through the
 * fragment's view model and its playing source; add-to-playlist and comments instead read the
 * current item from MusicApp.mediaPlayService, and only when PlayerManager reports the MUSIC_TYB
 * source. The playlist, comment and queue dialogs are stored in fragment fields and checked with
 * NullCheckUtil.isShowing so repeated taps do not stack copies.
 */
package ui.play.handlers;

import app.apicall.DisLikeSongCall;
import app.apicall.LikeResultHandler;
import app.apicall.LikeSongCall;
import app.apicall.LikedSongUpdater;
import app.apicall.ClearLaudHandler;
import app.apicall.UnlikeResultHandler;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.R;
import app.common.NullCheckUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.player.PlayMode;
import app.player.PlaySource;
import app.player.PlayerManager;
import app.player.PlaylistPlayer;
import app.player.SongPlayController;
import listeners.ToastUtil;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.logic.vm.PlayViewModel;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.play.PlayCommentDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;
import com.solsazo.tygsmusic.ui.play.PlayQueueDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;

public final class SongControlClickListener implements View.OnClickListener {

    /**
     * Branch selector for onClick: 0 to 9 map to the cases below and any other value updates the
     * favourite state.
     */
    public final int action;
    public final PlayDetailSongFragment fragment;

    public SongControlClickListener(PlayDetailSongFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PlayDetailSongFragment songFragment = this.fragment;
                // Liking needs a signed-in user; signed-out taps only get the login dialog.
                if (songFragment.getUserManager().isUserLoggedIn()) {
                    SongInfo playingSong = songFragment.getViewModel().getPlayingSong();
                    if (playingSong != null) {
                        PlayViewModel viewModel = songFragment.getViewModel();
                        Integer laud = playingSong.isLaud();
                        // An isLaud of 1 marks a liked song and sends the unlike call; null or any
                        // other value sends the like call, so for example a song with isLaud 0
                        // goes down the like path.
                        if (laud == null || laud.intValue() != 1) {
                            String songId = String.valueOf(playingSong.getSongId());
                            String songType = playingSong.getSongType();
                            // The holder is created first because the coroutine block receives it;
                            // the launched job and the success and error handlers are then stored
                            // on it.
                            RequestHolder requestHandle = new RequestHolder(11);
                            // Launched in the view model's coroutine scope, so the call is
                            // cancelled when that view model is cleared.
                            requestHandle.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeSongCall(requestHandle, null, viewModel, songId, songType));
                            // Both handlers receive the same song and view model as the call.
                            LikedSongUpdater likedSongUpdater = new LikedSongUpdater(playingSong, viewModel);
                            LikeResultHandler likeResultHandler = new LikeResultHandler(playingSong, viewModel);
                            requestHandle.onSuccess = likedSongUpdater;
                            requestHandle.onError = likeResultHandler;
                            return;
                        }
                        String songId2 = String.valueOf(playingSong.getSongId());
                        String songType2 = playingSong.getSongType();
                        RequestHolder requestHandle2 = new RequestHolder(11);
                        // Mirror of the like path, using DisLikeSongCall with ClearLaudHandler on
                        // success and UnlikeResultHandler on error.
                        requestHandle2.job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisLikeSongCall(requestHandle2, null, viewModel, songId2, songType2));
                        ClearLaudHandler clearLaudHandler = new ClearLaudHandler(playingSong, viewModel);
                        UnlikeResultHandler unlikeResultHandler = new UnlikeResultHandler(playingSong, viewModel);
                        requestHandle2.onSuccess = clearLaudHandler;
                        requestHandle2.onError = unlikeResultHandler;
                        return;
                    }
                    return;
                }
                songFragment.getUserManager().showLoginDialog(songFragment.requireActivity());
                return;
            case 1:
                PlayDetailSongFragment songFragment2 = this.fragment;
                if (songFragment2.getUserManager().isUserLoggedIn()) {
                    // The current item comes from MusicApp.mediaPlayService only for the MUSIC_TYB
                    // source; for any other source, or without the service, player stays null and
                    // the tap does nothing.
                    PlaySource currentSource = PlayerManager.currentType;
                    MediaPlayService mediaPlayService;
                    PlaylistPlayer player;
                    if (currentSource == PlaySource.MUSIC_TYB
                            && (mediaPlayService = MusicApp.mediaPlayService) != null) {
                        player = mediaPlayService.getPlayer();
                    } else {
                        player = null;
                    }
                    Object currentItem = player == null ? null : player.getCurrentItem();
                    // Only SongInfo items can be added; any other item type is ignored.
                    if (currentItem instanceof SongInfo) {
                        SongInfo songInfo = (SongInfo) currentItem;
                        // While playlistAddDialog is showing, further taps do nothing.
                        if (NullCheckUtil.isShowing(songFragment2.playlistAddDialog)) {
                            return;
                        }
                        PlaylistAddDialogFragment playlistAddDialogFragment = new PlaylistAddDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("songInfo", songInfo);
                        playlistAddDialogFragment.setArguments(bundle);
                        songFragment2.playlistAddDialog = playlistAddDialogFragment;
                        // Shown on the parent fragment's child manager, while the queue dialog in
                        // action 9 uses this fragment's own.
                        FragmentManager manager = songFragment2.requireParentFragment().getChildFragmentManager();
                        playlistAddDialogFragment.show(manager, "PlaylistAddDialogFragment");
                        return;
                    }
                    return;
                }
                songFragment2.getUserManager().showLoginDialog(songFragment2.requireActivity());
                return;
            case 2:
                Fragment songFragment3 = this.fragment;
                // 0 is the platform's landscape orientation constant, so this switches the
                // activity to landscape.
                songFragment3.requireActivity().setRequestedOrientation(0);
                return;
            case 3:
                PlayDetailSongFragment songFragment4 = this.fragment;
                // The playing source is used both as a SongPlayController, for its web view, and
                // as a PlaylistPlayer, for togglePlay.
                SongPlayController webPlayer = songFragment4.getViewModel().getPlayingSource();
                if (webPlayer != null) {
                    WebView webView = webPlayer.getYoutubeController().getPlayerView();
                    if (webView != null) {
                        // The page's changeCanPlay function is called with true before togglePlay
                        // runs; without a web view the script is skipped but the toggle still
                        // happens.
                        webView.loadUrl("javascript:changeCanPlay(true)");
                    }
                }
                PlaylistPlayer playingSource3 = songFragment4.getViewModel().getPlayingSource();
                if (playingSource3 != null) {
                    playingSource3.togglePlay();
                    return;
                }
                return;
            case 4:
                PlayDetailSongFragment songFragment5 = this.fragment;
                // showPaywall runs on every tap, even when there is no playing source to step back
                // in.
                songFragment5.showPaywall();
                PlaylistPlayer playingSource4 = songFragment5.getViewModel().getPlayingSource();
                if (playingSource4 != null) {
                    playingSource4.playPrevious();
                    return;
                }
                return;
            case 5:
                PlayDetailSongFragment songFragment6 = this.fragment;
                // Same order as action 4: showPaywall first, then playNext only if a source
                // exists.
                songFragment6.showPaywall();
                PlaylistPlayer playingSource5 = songFragment6.getViewModel().getPlayingSource();
                if (playingSource5 != null) {
                    playingSource5.playNext();
                    return;
                }
                return;
            case 6:
                PlayDetailSongFragment songFragment7 = this.fragment;
                FragmentActivity activity = songFragment7.requireActivity();
                PlaylistPlayer playingSource6 = songFragment7.getViewModel().getPlayingSource();
                // Without a playing source KaraokeActivity.start receives null instead of a song.
                KaraokeActivity.start(activity, playingSource6 == null ? null : (SongInfo) playingSource6.getCurrentItem());
                return;
            case 7:
                PlayDetailSongFragment songFragment8 = this.fragment;
                // Same source check as action 1, but comments need no sign-in.
                PlaySource currentSource2 = PlayerManager.currentType;
                MediaPlayService mediaPlayService2;
                PlaylistPlayer player2;
                if (currentSource2 == PlaySource.MUSIC_TYB
                        && (mediaPlayService2 = MusicApp.mediaPlayService) != null) {
                    player2 = mediaPlayService2.getPlayer();
                } else {
                    player2 = null;
                }
                Object currentItem2 = player2 == null ? null : player2.getCurrentItem();
                if (currentItem2 instanceof SongInfo) {
                    SongInfo songInfo2 = (SongInfo) currentItem2;
                    // Items flagged by isYtbSearchData get the search_result_cant_comment toast
                    // and no dialog.
                    if (songInfo2.isYtbSearchData()) {
                        String message = songFragment8.getString(R.string.search_result_cant_comment);
                        ToastUtil.show(message);
                        return;
                    }
                    if (NullCheckUtil.isShowing(songFragment8.commentDialog)) {
                        return;
                    }
                    Integer commentSongId = songInfo2.getSongId();
                    String commentSongType = songInfo2.getSongType();
                    PlayCommentDialogFragment playCommentDialogFragment = new PlayCommentDialogFragment();
                    Bundle bundle2 = new Bundle();
                    // A missing id becomes -1 and a missing type an empty string, so the dialog
                    // always receives both keys.
                    bundle2.putInt("songId", commentSongId != null ? commentSongId.intValue() : -1);
                    bundle2.putString("songType", commentSongType == null ? "" : commentSongType);
                    playCommentDialogFragment.setArguments(bundle2);
                    songFragment8.commentDialog = playCommentDialogFragment;
                    FragmentManager manager2 = songFragment8.requireParentFragment().getChildFragmentManager();
                    playCommentDialogFragment.show(manager2, "PlayCommentDialogFragment");
                    return;
                }
                return;
            case 8:
                PlayDetailSongFragment songFragment9 = this.fragment;
                PlaylistPlayer playingSource8 = songFragment9.getViewModel().getPlayingSource();
                PlayMode playMode = playingSource8 == null ? null : playingSource8.getPlayMode();
                // Maps the mode to 1, 2 or 3; a null source or any other mode gives -1, which
                // leaves the mode unchanged.
                int modeIndex = playMode == PlayMode.SINGLE ? 1 : playMode == PlayMode.LOOP ? 2 : playMode == PlayMode.RANDOM ? 3 : -1;
                // Cycle order is SINGLE to LOOP, LOOP to RANDOM and RANDOM back to SINGLE; for
                // example a source in LOOP gets index 2 and switches to RANDOM.
                if (modeIndex == 1) {
                    PlaylistPlayer playingSource9 = songFragment9.getViewModel().getPlayingSource();
                    if (playingSource9 != null) {
                        playingSource9.setPlayMode(PlayMode.LOOP);
                    }
                } else if (modeIndex != 2) {
                    if (modeIndex == 3) {
                        PlaylistPlayer playingSource10 = songFragment9.getViewModel().getPlayingSource();
                        if (playingSource10 != null) {
                            playingSource10.setPlayMode(PlayMode.SINGLE);
                        }
                    }
                } else {
                    PlaylistPlayer playingSource11 = songFragment9.getViewModel().getPlayingSource();
                    if (playingSource11 != null) {
                        playingSource11.setPlayMode(PlayMode.RANDOM);
                    }
                }
                // Refreshed in every case, including when the mode was left unchanged.
                songFragment9.updatePlayModeIcon();
                return;
            case 9:
                PlayDetailSongFragment songFragment10 = this.fragment;
                // While the queue dialog is showing, taps are ignored.
                if (NullCheckUtil.isShowing(songFragment10.queueDialog)) {
                    return;
                }
                PlayQueueDialogFragment playQueueDialogFragment = new PlayQueueDialogFragment();
                songFragment10.queueDialog = playQueueDialogFragment;
                FragmentManager manager3 = songFragment10.getChildFragmentManager();
                playQueueDialogFragment.show(manager3, "PlayQueueDialogFragment");
                return;
            default:
                PlayDetailSongFragment songFragment11 = this.fragment;
                // Any action value above 9 or below 0 updates the playing song's favourite state,
                // for signed-in users only; others get the login dialog.
                if (songFragment11.getUserManager().isUserLoggedIn()) {
                    SongInfo playingSong2 = songFragment11.getViewModel().getPlayingSong();
                    if (playingSong2 != null) {
                        songFragment11.getViewModel().updateFavorite(playingSong2);
                        return;
                    }
                    return;
                }
                songFragment11.getUserManager().showLoginDialog(songFragment11.requireActivity());
                return;
        }
    }
}
