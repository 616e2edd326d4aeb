/*
 * A single View.OnClickListener that serves many screens: each constructor stores one receiver in
 * target and a fixed case number in kind. onClick switches on kind, casts target back to that
 * receiver's type and runs the matching action. Most cases close a screen or navigate back from
 * it. Others fold or unfold a list, reload a page, pass a chosen value back through a callback,
 * share the song now playing, start a singer's songs or drive a tab selector. Both fields are
 * final and set together, so a dispatcher keeps its one action for life, and the cast in onClick
 * holds only because each constructor pairs the two correctly.
 */
package app.ui.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.custom.PlaylistMineLayout;
import com.solsazo.tygsmusic.ui.home.HomeFragment;
import com.solsazo.tygsmusic.ui.home.PlatePlaylistFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeExplainActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeSaveFragment;
import com.solsazo.tygsmusic.ui.play.PlayCountdownChooseDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayDetailMenuDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayIntroFragment;
import com.solsazo.tygsmusic.ui.play.PlayLyricsBgDialogFragment;
import com.solsazo.tygsmusic.ui.play.PlayQueueDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddSongFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailIntroEditFragment;
import com.solsazo.tygsmusic.ui.setting.WebFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailSongFragment;
import com.solsazo.tygsmusic.ui.user.UserMessageFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import com.angcyo.tablayout.DslSelector;
import kotlin.text.StringsKt;
import java.util.Objects;

import ads.core.SplashAdDialog;
import ui.adapter.LyricsBgAdapter;
import app.binding.EditIntroBaseBinding;
import app.home.SingerPlateProvider;
import navigation.CollectionUtils;
import app.player.PlayItem;
import app.player.PlaySource;
import app.player.PlayerManager;
import app.player.PlaylistPlayer;
import app.player.SongPlayController;
import app.list.ShareHelper;
import listeners.Analytics;
import listeners.ToastUtil;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The receiver that the action runs on; its real type is fixed by the constructor used and is
     * read back by a cast in onClick.
     */
    public final Object target;
    /**
     * Picks the switch case in onClick; values 0 to 19 each have a case, while 20, set only by the
     * ad dislike constructor, falls through to default.
     */
    public final int kind;

    @Override
    public final void onClick(View v) {
        // Each case casts target to the type its constructor stored; a kind paired with the wrong
        // receiver would throw ClassCastException here.
        switch (kind) {

            case 0 : {
                // Tab selector click: the clicked view's position in the selector's views list is
                // looked up, and the configured interceptor may veto the selection.
                DslSelector target = (DslSelector) this.target;
                // Stays true when the view is not in the list, so a click from an unknown view
                // selects nothing.
                boolean blockSong = true;

                // indexOf gives -1 when v is not one of the selector's views.
                int index = target.views.indexOf(v);

                Objects.requireNonNull(target.config);

                List<View> views = target.views;
                // Guards views.get below; for example, an index of -1 skips the interceptor and
                // leaves blockSong true.
                boolean isIndex = index >= 0 && index < views.size();
                if (isIndex) {
                    Function4 clickInterceptor = target.config.clickInterceptor;
                    Object invoke = views.get(index);
                    Integer index1 = index;
                    Boolean valueOf = Boolean.valueOf(true);
                    // The interceptor receives the view, its index and two true flags; a true
                    // result blocks the selection.
                    blockSong = (Boolean) clickInterceptor.invoke(invoke, index1, valueOf, valueOf);
                }

                if (!blockSong) {
                    // The position is looked up again rather than reusing index; both come from
                    // indexOf on the same views list.
                    int index2 = target.views.indexOf(v);
                    if (v instanceof CompoundButton) {

                        Objects.requireNonNull(target.config);

                    }
                    // Hands the new index to the selector with the flags true, true, true, false.
                    target.select(index2, true, true, true, false);

                    break;
                } else {
                    break;
                }
            }
            case 19 : {

                // Splash ad close: acts only while closeEnabled is set, so taps before that point
                // are ignored.
                SplashAdDialog splashAdDialog = (SplashAdDialog) target;
                Intrinsics.checkNotNullParameter(splashAdDialog, "this$0");
                if (splashAdDialog.closeEnabled) {
                    // An exception from dismiss is swallowed, so the countdown timer below is
                    // still cancelled.
                    try {
                        splashAdDialog.dialog.dismiss();
                    } catch (Exception e) { }
                    splashAdDialog.countdownTimer.cancel();
                }

                break;
            }
            case 1 : {
                // Plain callback; a null target is allowed, and the click then does nothing.
                Function0 function0 = (Function0) target;
                if (function0 != null) {
                    function0.invoke();
                }

                break;
            }
            case 2 : {
                PlaylistMineLayout playlistMineLayout = (PlaylistMineLayout) target;
                int defaultValue = PlaylistMineLayout.defaultValue;
                Intrinsics.checkNotNullParameter(playlistMineLayout, "this$0");
                // enabled true means the playlist is shown; a click flips it, swaps the arrow icon
                // and hides or shows rvPlaylist to match.
                boolean isEnabled = playlistMineLayout.enabled;
                if (isEnabled) {
                    if (isEnabled) {
                        playlistMineLayout.enabled = false;
                        playlistMineLayout.binding.imageCreatePlaylist.setImageResource(R.drawable.icon_song_list_fold);
                        playlistMineLayout.binding.rvPlaylist.setVisibility(View.GONE);
                    }
                } else if (!isEnabled) {
                    playlistMineLayout.enabled = true;
                    playlistMineLayout.binding.imageCreatePlaylist.setImageResource(R.drawable.icon_song_list_unfold);
                    playlistMineLayout.binding.rvPlaylist.setVisibility(View.VISIBLE);
                }

                break;
            }
            case 3 : {
                HomeFragment homeFragment = (HomeFragment) target;
                int zeroValue = HomeFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Reloads the home page's data on each tap.
                homeFragment.loadPageData();

                break;
            }
            case 4 : {
                PlatePlaylistFragment platePlaylistFragment = (PlatePlaylistFragment) target;
                int zeroValue = PlatePlaylistFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(platePlaylistFragment, "this$0");
                platePlaylistFragment.navigateUp();

                break;
            }
            case 5 : {
                SingerPlateProvider singerPlateProvider = (SingerPlateProvider) target;
                Intrinsics.checkNotNullParameter(singerPlateProvider, "this$0");
                // Opens the singer screen through the host activity's navigation action, with no
                // arguments passed.
                CollectionUtils.navigate(singerPlateProvider.fragment.requireActivity(), R.id.action_to_singerFragment, null);

                break;
            }
            case 6 : {
                KaraokeExplainActivity karaokeExplainActivity = (KaraokeExplainActivity) target;
                int defaultValue = KaraokeExplainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(karaokeExplainActivity, "this$0");
                karaokeExplainActivity.finish();

                break;
            }
            case 7 : {
                KaraokeSaveFragment karaokeSaveFragment = (KaraokeSaveFragment) target;
                Intrinsics.checkNotNullParameter(karaokeSaveFragment, "this$0");
                karaokeSaveFragment.navigateUp();

                break;
            }
            case 8 : {
                PlayCountdownChooseDialogFragment playCountdownChooseDialogFragment = (PlayCountdownChooseDialogFragment) target;
                Intrinsics.checkNotNullParameter(playCountdownChooseDialogFragment, "this$0");
                // Passes the chosen countdown back in milliseconds, then closes the dialog on
                // every tap, even when no listener is set.
                Function1 function1 = playCountdownChooseDialogFragment.onNumberSelected;
                if (function1 != null) {
                    // defaultValue holds minutes; for example, 30 becomes 30 * 1000 * 60 =
                    // 1,800,000 ms.
                    int minutes = playCountdownChooseDialogFragment.defaultValue;
                    // minutes to milliseconds
                    function1.invoke(Integer.valueOf(minutes * 1000 * 60));
                }
                playCountdownChooseDialogFragment.dismiss();

                break;
            }
            case 9 : {
                PlayDetailMenuDialogFragment playDetailMenuDialogFragment = (PlayDetailMenuDialogFragment) target;
                Intrinsics.checkNotNullParameter(playDetailMenuDialogFragment, "this$0");
                // A player is fetched only when the current source is MUSIC_TYB and the media
                // service exists; otherwise currentItem stays null and nothing is shared.
                PlaySource currentType = PlayerManager.currentType;

                int mappedType = currentType == PlaySource.MUSIC_TYB ? 1 : -1;

                PlaylistPlayer playlistPlayer = null;
                if (mappedType == 1) {
                    MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                    if (mediaPlayService != null) {
                        playlistPlayer = mediaPlayService.getPlayer();
                    }
                }
                PlayItem currentItem = playlistPlayer == null ? null : playlistPlayer.getCurrentItem();
                // Only SongInfo items are shared; any other PlayItem, or null, skips straight to
                // the analytics event.
                if (currentItem instanceof SongInfo) {
                    // requireParentFragment throws if the dialog has no parent fragment, and the
                    // cast needs that parent to be a BaseFragment.
                    BaseFragment fragment = (BaseFragment) playDetailMenuDialogFragment.requireParentFragment();
                    NetViewModel netViewModel = playDetailMenuDialogFragment.getNetViewModel();
                    SongInfo songInfo = (SongInfo) currentItem;
                    int songId = songInfo.getSongId();
                    String songType = songInfo.getSongType();
                    ShareHelper.ShareSource[] values = ShareHelper.ShareSource.values();
                    int fLength = values.length;

                    // Fallback used when no ShareSource code equals the song's type, for example
                    // when songType is null or an unknown code.
                    ShareHelper.ShareSource shareSource = ShareHelper.ShareSource.PLAYLIST_SONG;

                    // Linear scan in enum declaration order; the first source whose code equals
                    // songType wins.
                    for (int i = 0; i < fLength; i++) {
                        ShareHelper.ShareSource source = values[i];
                        if (Intrinsics.areEqual(source.getCode(), songType)) {
                            shareSource = source;
                            break;
                        }
                    }

                    ShareHelper.shareRecommend(fragment, netViewModel, songId, shareSource);
                }

                // Logged on every tap, whether or not a share was started.
                Analytics.logEvent("play_detail_menu_share", null);


                break;
            }
            case 10 : {
                PlayIntroFragment playIntroFragment = (PlayIntroFragment) target;
                Intrinsics.checkNotNullParameter(playIntroFragment, "this$0");
                playIntroFragment.navigateUp();

                break;
            }
            case 11 : {
                PlayLyricsBgDialogFragment playLyricsBgDialogFragment = (PlayLyricsBgDialogFragment) target;
                Intrinsics.checkNotNullParameter(playLyricsBgDialogFragment, "this$0");
                // Reports the background selected in the adapter; nothing happens when no listener
                // is set.
                Function2 function2 = playLyricsBgDialogFragment.bgSelectedListener;
                if (function2 != null) {
                    List bgList = playLyricsBgDialogFragment.bgBigList;
                    // bgBigList is a late-initialised property, so reading it before it is set
                    // throws UninitializedPropertyAccessException.
                    if (bgList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bgBigList");
                        throw null;
                    }

                    LyricsBgAdapter context = playLyricsBgDialogFragment.bgAdapter;
                    // bgAdapter must be set by now; checkNotNull throws otherwise.
                    Intrinsics.checkNotNull(context);

                    // The adapter's selected position indexes bgBigList, so the adapter's items
                    // and bgBigList must share the same order and length.
                    Object playLyricsBg = bgList.get(context.getSelectedPosition());
                    Boolean bFalse = Boolean.valueOf(false);
                    // The listener receives the chosen background and false as its second
                    // argument.
                    function2.invoke(playLyricsBg, bFalse);
                }

                break;
            }
            case 12 : {
                PlayQueueDialogFragment playQueueDialogFragment = (PlayQueueDialogFragment) target;
                Intrinsics.checkNotNullParameter(playQueueDialogFragment, "this$0");
                playQueueDialogFragment.dismiss();

                break;
            }
            case 13 : {
                PlaylistAddSongFragment playlistAddSongFragment = (PlaylistAddSongFragment) target;
                Intrinsics.checkNotNullParameter(playlistAddSongFragment, "this$0");
                playlistAddSongFragment.navigateUp();

                break;
            }
            case 14 : {
                PlaylistDetailIntroEditFragment playlistDetailIntroEditFragment = (PlaylistDetailIntroEditFragment) target;
                int defaultValue = PlaylistDetailIntroEditFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playlistDetailIntroEditFragment, "this$0");
                // The text is trimmed first, so input made only of spaces counts as empty.
                String intro = StringsKt.trim((CharSequence) ((EditIntroBaseBinding) playlistDetailIntroEditFragment.getBinding()).introEdit.getText().toString()).toString();
                // An empty intro shows a toast and keeps the screen open; otherwise the intro is
                // posted and the screen closes.
                if (TextUtils.isEmpty(intro)) {
                    String message = playlistDetailIntroEditFragment.getString(R.string.content_not_empty);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.content_not_empty)");
                    ToastUtil.show(message);
                } else {
                    // Broadcast on the event bus under the EVENT_PLAYLIST_UPDATE_INTRO key;
                    // observers of that key receive the trimmed String.
                    LiveEventBus.get("EVENT_PLAYLIST_UPDATE_INTRO").post(intro);
                    playlistDetailIntroEditFragment.navigateUp();
                }

                break;
            }
            case 15 : {
                WebFragment webFragment = (WebFragment) target;
                int defaultValue = WebFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                webFragment.navigateUp();

                break;
            }
            case 16 : {
                SingerDetailFragment singerDetailFragment = (SingerDetailFragment) target;
                Intrinsics.checkNotNullParameter(singerDetailFragment, "this$0");
                singerDetailFragment.navigateUp();

                break;
            }
            case 17 : {
                SingerDetailSongFragment singerDetailSongFragment = (SingerDetailSongFragment) target;
                Intrinsics.checkNotNullParameter(singerDetailSongFragment, "this$0");
                // Plays the singer's listed songs starting from the first one; an empty list does
                // nothing.
                if (!singerDetailSongFragment.songAdapter.getData().isEmpty()) {
                    SongPlayController songPlayController = null;
                    // The switch has only the MUSIC_TYB case, so the player comes from the media
                    // service whenever that service exists.
                    switch (PlaySource.MUSIC_TYB) {
                        case MUSIC_TYB: {
                            MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                            if (mediaPlayService != null) songPlayController = mediaPlayService.getPlayer();
                            break;
                        }
                    }
                    if (songPlayController != null) {
                        // The adapter's data list is passed in with start index 0.
                        songPlayController.setPlaylist(singerDetailSongFragment.songAdapter.getData(), 0);
                    }
                }

                break;
            }
            case 18 : {
                UserMessageFragment userMessageFragment = (UserMessageFragment) target;
                int defaultValue = UserMessageFragment.defaultValue;
                Intrinsics.checkNotNullParameter(userMessageFragment, "this$0");
                userMessageFragment.navigateUp();

                break;
            }

            default : {
                // Reached for kind 20 and for any other value without a case; a null dislike
                // target is skipped.
                TTAdDislike adDislike = (TTAdDislike) target;
                if (adDislike != null) {
                    adDislike.showDislikeDialog();
                }

                break;
            }


        }
    }

    /**
     * Each constructor pairs one receiver type with its kind; these numbers must match the switch
     * cases in onClick.
     */
    public ClickDispatcher(TTAdDislike adDislike) {
        kind = 20;
        target = adDislike;
    }
    public ClickDispatcher(Function0 function0) {
        kind = 1;
        target = function0;
    }

    public ClickDispatcher(PlaylistMineLayout playlistMineLayout) {
        kind = 2;
        target = playlistMineLayout;
    }

    public ClickDispatcher(HomeFragment homeFragment) {
        kind = 3;
        target = homeFragment;
    }

    public ClickDispatcher(PlatePlaylistFragment platePlaylistFragment) {
        kind = 4;
        target = platePlaylistFragment;
    }

    public ClickDispatcher(KaraokeExplainActivity karaokeExplainActivity) {
        kind = 6;
        target = karaokeExplainActivity;
    }
    public ClickDispatcher(KaraokeSaveFragment karaokeSaveFragment) {
        kind = 7;
        target = karaokeSaveFragment;
    }

    public ClickDispatcher(PlayCountdownChooseDialogFragment playCountdownChooseDialogFragment) {
        kind = 8;
        target = playCountdownChooseDialogFragment;
    }

    public ClickDispatcher(PlayDetailMenuDialogFragment playDetailMenuDialogFragment) {
        kind = 9;
        target = playDetailMenuDialogFragment;
    }

    public ClickDispatcher(PlayIntroFragment playIntroFragment) {
        kind = 10;
        target = playIntroFragment;
    }

    public ClickDispatcher(PlayLyricsBgDialogFragment playLyricsBgDialogFragment) {
        kind = 11;
        target = playLyricsBgDialogFragment;
    }


    public ClickDispatcher(PlayQueueDialogFragment playQueueDialogFragment) {
        kind = 12;
        target = playQueueDialogFragment;
    }
    public ClickDispatcher(PlaylistAddSongFragment playlistAddSongFragment) {
        kind = 13;
        target = playlistAddSongFragment;
    }
    public ClickDispatcher(PlaylistDetailIntroEditFragment playlistDetailIntroEditFragment) {
        kind = 14;
        target = playlistDetailIntroEditFragment;
    }

    public ClickDispatcher(WebFragment webFragment) {
        kind = 15;
        target = webFragment;
    }

    public ClickDispatcher(SingerDetailFragment singerDetailFragment) {
        kind = 16;
        target = singerDetailFragment;
    }

    public ClickDispatcher(SingerDetailSongFragment singerDetailSongFragment) {
        kind = 17;
        target = singerDetailSongFragment;
    }

    public ClickDispatcher(UserMessageFragment userMessageFragment) {
        kind = 18;
        target = userMessageFragment;
    }


    public ClickDispatcher(SplashAdDialog splashAdDialog) {
        kind = 19;
        target = splashAdDialog;
    }

    /**
     * kind 5 is declared out of numeric order; the value, not the constructor's position, selects
     * the case.
     */
    public ClickDispatcher(SingerPlateProvider singerPlateProvider) {
        kind = 5;
        target = singerPlateProvider;
    }

    /**
     * kind 0 routes clicks to the tab selector case, which expects the clicked view to be one of
     * the selector's views.
     */
    public ClickDispatcher(DslSelector songListAdapter) {
        kind = 0;
        target = songListAdapter;
    }




}
