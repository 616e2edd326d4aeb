/*
 * Serves as one LiveData Observer for nine screens. Each constructor fixes an id from the type of
 * its target, and onChanged casts the target back to that type and runs that screen's refresh.
 * Only ids 4, 6 and 7 use the emitted value, as a String, String and List. The other ids ignore it
 * and reload or rewire their screen. Since id and target are always set together, each cast in
 * onChanged matches the object that was stored.
 */
package app.karaoke.callbacks;

import android.widget.TextView;

import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.Observer;

import app.binding.AbstractRecyclerBinding;
import app.binding.ImageTextBaseBinding;
import app.binding.StatusTextBase;
import app.list.PagingController;
import app.playlist.callback.UpdatePlaylistCountAction;
import kotlin.jvm.internal.Intrinsics;

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.play.PlayCommentDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistAddDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserLikeFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailEditFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailAboutFragment;
import com.solsazo.tygsmusic.ui.singer.SingerDetailSongFragment;
import com.solsazo.tygsmusic.ui.singer.SingerFragment;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class LiveDataObserver implements Observer {
    public final int id;
    /**
     * Held as Object so one field can store any of the nine screens. The cast in onChanged relies
     * on the id set by the same constructor.
     */
    public final Object target;

    public LiveDataObserver(KaraokeActivity karaokeActivity) {
        this.id = 0;
        this.target = karaokeActivity;
    }

    public LiveDataObserver(PlayCommentDialogFragment playCommentDialogFragment) {
        this.id = 1;
        this.target = playCommentDialogFragment;
    }

    public LiveDataObserver(PlaylistAddDialogFragment playlistAddDialogFragment) {
        this.id = 2;
        this.target = playlistAddDialogFragment;
    }

    public LiveDataObserver(PlaylistDetailByUserLikeFragment playlistDetailByUserLikeFragment) {
        this.id = 3;
        this.target = playlistDetailByUserLikeFragment;
    }

    public LiveDataObserver(PlaylistDetailEditFragment playlistDetailEditFragment) {
        this.id = 4;
        this.target = playlistDetailEditFragment;
    }

    public LiveDataObserver(PlaylistFragment playlistFragment) {
        this.id = 5;
        this.target = playlistFragment;
    }

    public LiveDataObserver(SingerDetailAboutFragment singerDetailAboutFragment) {
        this.id = 6;
        this.target = singerDetailAboutFragment;
    }

    public LiveDataObserver(SingerDetailSongFragment singerDetailSongFragment) {
        this.id = 7;
        this.target = singerDetailSongFragment;
    }

    public LiveDataObserver(SingerFragment singerFragment) {
        this.id = 8;
        this.target = singerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // textView stays null when the header binding is missing, which skips the count label
        // below. i is used as a 0/1 flag for an empty string.
        TextView textView = null;
        BaseLoadMoreModule loadMoreModule;
        int i = 0;
        switch (this.id) {
            case 0:
                KaraokeActivity karaokeActivity = (KaraokeActivity) this.target;
                Intrinsics.checkNotNullParameter(karaokeActivity, "this$0");
                karaokeActivity.refreshRecords();
                return;
            // Reloads comments from the start. If the adapter already holds data, the empty view
            // is switched off. The page index is then reset to 1 and load-more disabled before
            // loadComments runs.
            case 1:
                PlayCommentDialogFragment playCommentDialogFragment = (PlayCommentDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(playCommentDialogFragment, "this$0");
                PagingController pagingController = playCommentDialogFragment.getCommentPager();
                BaseQuickAdapter baseAdapter = pagingController.getAdapter();
                if (baseAdapter != null && !baseAdapter.getData().isEmpty()) {
                    BaseQuickAdapter baseAdapter2 = pagingController.getAdapter();
                    if (baseAdapter2 != null) {
                        baseAdapter2.setUseEmpty(false);
                    }
                }
                pagingController.setPageIndex(1);
                BaseQuickAdapter baseAdapter3 = pagingController.getAdapter();
                if (baseAdapter3 != null) {
                    loadMoreModule = baseAdapter3.getLoadMoreModule();
                } else {
                    loadMoreModule = null;
                }
                if (loadMoreModule != null) {
                    loadMoreModule.setEnableLoadMore(false);
                }
                playCommentDialogFragment.loadComments();
                return;
            case 2:
                PlaylistAddDialogFragment playlistAddDialogFragment = (PlaylistAddDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(playlistAddDialogFragment, "this$0");
                // The success callback is replaced with a playlist count update, and onError is
                // set to null so a handler left by an earlier request cannot fire.
                RequestHolder callbackHolder = playlistAddDialogFragment.getNetViewModel().getCallbackHolder();
                callbackHolder.onSuccess = new UpdatePlaylistCountAction(playlistAddDialogFragment);
                callbackHolder.onError = null;
                return;
            case 3:
                PlaylistDetailByUserLikeFragment playlistDetailByUserLikeFragment = (PlaylistDetailByUserLikeFragment) this.target;
                int defaultValue = PlaylistDetailByUserLikeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(playlistDetailByUserLikeFragment, "this$0");
                // Reloads the liked songs. The emitted value is not read.
                playlistDetailByUserLikeFragment.loadLikedSongs();
                return;
            case 4:
                PlaylistDetailEditFragment playlistDetailEditFragment = (PlaylistDetailEditFragment) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(playlistDetailEditFragment, "this$0");
                PlaylistDetailInfo playlistDetailInfo = playlistDetailEditFragment.playlistDetailInfo;
                // The intro is updated only if the detail is loaded, but bindPlaylistDetail runs
                // in both cases.
                if (playlistDetailInfo != null) {
                    playlistDetailInfo.setIntro(str);
                }
                playlistDetailEditFragment.bindPlaylistDetail();
                return;
            case 5:
                PlaylistFragment playlistFragment = (PlaylistFragment) this.target;
                Intrinsics.checkNotNullParameter(playlistFragment, "this$0");
                playlistFragment.refreshCounts();
                return;
            case 6:
                BaseFragment baseFragment = (SingerDetailAboutFragment) this.target;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((StatusTextBase) baseFragment.getBinding()).emptyText.setText(str2);
                // A null or empty string sets the flag and shows the empty state. For example, ""
                // gives i = 1 and showEmpty, while "abc" only sets the text.
                if (str2 == null || str2.length() == 0) {
                    i = 1;
                }
                if (i != 0) {
                    ((StatusTextBase) baseFragment.getBinding()).statusView.showEmpty();
                    return;
                }
                return;
            case 7:
                SingerDetailSongFragment singerDetailSongFragment = (SingerDetailSongFragment) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(singerDetailSongFragment, "this$0");
                ((AbstractRecyclerBinding) singerDetailSongFragment.getBinding()).multipleStatusView.showContent();
                singerDetailSongFragment.songAdapter.setList(list);
                ImageTextBaseBinding imageTextBaseBinding = singerDetailSongFragment.headViewBinding;
                if (imageTextBaseBinding != null) {
                    textView = imageTextBaseBinding.label;
                }
                if (textView != null) {
                    // The song count is placed between the two escaped characters, so 3 songs put
                    // 3 between them.
                    textView.setText("\uff08" + list.size() + "\uff09");
                }
                if (list.isEmpty()) {
                    ((AbstractRecyclerBinding) singerDetailSongFragment.getBinding()).multipleStatusView.showEmpty();
                    return;
                }
                return;
            default:
                SingerFragment singerFragment = (SingerFragment) this.target;
                Intrinsics.checkNotNullParameter(singerFragment, "this$0");
                // Id 8 and any unknown id end here and reload the subscribed singers.
                singerFragment.fetchSubscribedSingers();
                return;
        }
    }
}
