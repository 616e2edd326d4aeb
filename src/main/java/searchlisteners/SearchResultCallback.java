package searchlisteners;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import adapter.BaseAdapter;

import app.binding.SearchListBaseBinding;

import callbacks.ResultObserver;

import collections.CollectionUtils;

import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.bean.YtbSearchHotWordsInfo;
import com.solsazo.tygsmusic.logic.bean.YtbSearchInfo;
import com.solsazo.tygsmusic.logic.bean.db.SearchHistoryDB;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;

import disposables.Disposable;

import disposal.DisposableHelper;

import extractor.RequestDefaults;
import extractor.SearchRequest;

import gson.Gson;

import listener.ItemChildClickListener;
import listener.ItemClickListener;

import listeners.Analytics;
import listeners.ToastUtil;

import logging.Logger2;

import mainthread.MainThreadSchedulers;

import observers.CallbackObserver;

import operators.ObserveOnObserver;
import operators.SearchObservable;
import operators.SubscribeOnObserver;

import org.litepal.LitePal;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.search.SearchInfo;

import app.player.PlaySource;
import app.player.PlayerManager;
import app.player.PlaylistPlayer;

import app.ui.util.Intrinsics;

import app.scheduler.Schedulers;

import scheduling.Scheduler;

import utils.MiscUtils;

import viewmodel.MainViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * kind fixes the role. For item-child clicks: 0 is a hot word, 2 is history, anything else is a
 * search result. For onResult: 4 is the first search result, 5 is its error, 6 is the next page,
 * and anything else is a next-page error.
 */
public final class SearchResultCallback implements ItemClickListener, ItemChildClickListener, ResultObserver {

    public final int kind;
    public final SearchByYtbFragment fragment;

    public SearchResultCallback(SearchByYtbFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(final BaseAdapter adapter, final View view, final int i2) {
        switch (kind) {
            case 0 -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // i2 is the adapter position and indexes the adapter's own data list.
                YtbSearchHotWordsInfo ytbSearchHotWordsInfo = this$0.hotWordsAdapter.data.get(i2);
                ((SearchListBaseBinding) this$0.getBinding()).input.setText(ytbSearchHotWordsInfo.getKeywords());
                this$0.search();
                Analytics.logEvent("hot_words", ytbSearchHotWordsInfo);
            }
            case 2 -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchHistoryDB searchHistoryDB = this$0.historyAdapter.data.get(i2);
                int id = view.getId();
                // On a history row, the delete icon removes the record and any other child view is
                // ignored unless it is the row root.
                if (id != R.id.iv_delete) {
                    if (id == R.id.view_root) {
                        String text = searchHistoryDB.getSearch_keyword();
                        ((SearchListBaseBinding) this$0.getBinding()).input.setText(text);
                        this$0.search();
                        Analytics.logEvent("history_words", text);
                    }
                } else {
                    // The row is deleted by database id, and the list is reloaded from storage.
                    LitePal.delete(SearchHistoryDB.class, searchHistoryDB.getId());
                    this$0.refreshHistory();
                }
            }
            default -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                YtbSearchInfo ytbSearchInfo = this$0.resultAdapter.data.get(i2);
                SongInfo songInfo = YtbSearchInfo.Companion.convert(ytbSearchInfo);
                // Only a tap on the row root plays. It replaces the current playlist with just
                // this song.
                if (view.getId() == R.id.view_root) {
                    PlaylistPlayer playlistPlayer;
                    switch (PlaySource.MUSIC_TYB) {
                        case MUSIC_TYB:
                            MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                            playlistPlayer = mediaPlayService == null ? null : mediaPlayService.player;
                            break;
                        default:
                            playlistPlayer = null;
                            break;
                    }
                    if (playlistPlayer != null) {
                        playlistPlayer.setPlaylist(CollectionUtils.asList(new SongInfo[]{songInfo}), 0);
                    }
                    ViewModel viewModel = new ViewModelProvider(this$0.requireActivity()).get(MainViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ainViewModel::class.java)");
                    ((MainViewModel) viewModel).updateLiveData.postValue(null);
                    Analytics.logEvent("search_result", songInfo.getVideoId());
                }
            }
        }
    }

    /**
     * Requests the page after this$0.nextPage, in the "videos" filter sorted by "relevance". Kinds
     * 6 and 7 receive the page or the error.
     */
    @Override
    public void loadMoreResults() {
        SearchByYtbFragment this$0 = fragment;
        int i = SearchByYtbFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int serviceId = ServiceList.YouTube.getServiceId();
        String keyword = this$0.keyword;
        List contentFilter = CollectionUtils.asList(new String[]{"videos"});
        Page nextPage = this$0.nextPage;
        int init = RequestDefaults.CLASS_INIT;
        // -1 means no service, so it is rejected before a request is built.
        if (serviceId == -1) {
            throw new IllegalArgumentException("serviceId is NO_SERVICE_ID");
        }
        SearchRequest request = new SearchRequest(serviceId, keyword, contentFilter, "relevance", nextPage);
        SearchObservable source = new SearchObservable<>(request);
        Scheduler background = Schedulers.BACKGROUND;
        Objects.requireNonNull(background, "scheduler is null");
        Scheduler main = MainThreadSchedulers.MAIN;
        Objects.requireNonNull(main, "scheduler == null");
        SearchResultCallback onSuccess = new SearchResultCallback(this$0, 6);
        SearchResultCallback onError = new SearchResultCallback(this$0, 7);
        CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
        // Load the next page on the background scheduler and deliver it on the main scheduler
        try {
            ObserveOnObserver observeOn = new ObserveOnObserver<>(observer, main);
            try {
                SubscribeOnObserver subscribeOn = new SubscribeOnObserver<>(observeOn, source);
                // The downstream gets its disposable before any work is scheduled, so it can
                // cancel before the first event.
                observeOn.onSubscribe(subscribeOn);
                Disposable task = background.scheduleDirect(subscribeOn);
                // The scheduled task is stored in subscribeOn, so disposing the subscription also
                // cancels the background work.
                DisposableHelper.replace(subscribeOn.task, task);
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                // Anything throwIfFatal lets through is wrapped in a NullPointerException that
                // keeps the original as its cause.
                MiscUtils.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            MiscUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    @Override
    public void onResult(final Object o) {
        switch (kind) {
            // A new search replaces the result list, while kind 6 appends to it.
            case 4 -> {
                SearchByYtbFragment this$0 = fragment;
                SearchInfo it = (SearchInfo) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Logger2.log(new Gson().toJson(it));
                // nextPage is saved here so that loadMoreResults continues from this search.
                this$0.nextPage = it.getNextPage();
                ((SearchListBaseBinding) this$0.getBinding()).statusView.showContent();
                ((SearchListBaseBinding) this$0.getBinding()).header.content.setVisibility(8);
                ((SearchListBaseBinding) this$0.getBinding()).list.setVisibility(0);
                // Extractor items are turned into YtbSearchInfo by a JSON round trip, so only
                // fields whose JSON names match carry over.
                List<YtbSearchInfo> fromJson = (List<YtbSearchInfo>) new Gson().fromJson(new Gson().toJson(it.getRelatedItems()), new RelatedItemsTypeToken().type);
                this$0.resultAdapter.setList(fromJson);
            }
            case 5 -> {
                SearchByYtbFragment this$0 = fragment;
                Throwable throwable = (Throwable) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String g = this$0.getString(R.string.net_error);
                Intrinsics.checkNotNullExpressionValue(g, "getString(R.string.net_error)");
                ToastUtil.show(g);
                ((SearchListBaseBinding) this$0.getBinding()).statusView.showContent();
                throwable.printStackTrace();
            }
            case 6 -> {
                SearchByYtbFragment this$0 = fragment;
                ListExtractor.InfoItemsPage it = (ListExtractor.InfoItemsPage) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Logger2.log(new Gson().toJson(it));
                Collection items = it.getItems();
                Intrinsics.checkNotNullExpressionValue(items, "it.items");
                // An empty page ends loading more and keeps the previous nextPage. A non-empty
                // page advances nextPage and appends.
                if (!items.isEmpty()) {
                    this$0.nextPage = it.getNextPage();
                    List<YtbSearchInfo> data = (List<YtbSearchInfo>) new Gson().fromJson(new Gson().toJson(it.getItems()), new PageItemsTypeToken().type);
                    BaseAdapter<YtbSearchInfo, ?> baseAdapter = this$0.resultAdapter;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    baseAdapter.addData(data);
                    this$0.resultAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    this$0.resultAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
            // Reached for kind 7, and for any kind other than 4, 5 and 6. It marks the load-more
            // attempt as failed so it can be retried.
            default -> {
                SearchByYtbFragment this$0 = fragment;
                Throwable throwable = (Throwable) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.resultAdapter.getLoadMoreModule().loadMoreFail();
                throwable.printStackTrace();
            }
        }
    }
}
