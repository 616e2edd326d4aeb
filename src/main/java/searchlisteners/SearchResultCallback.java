/*
 * Serves the search fragment as an item-click handler, a load-more handler and an RxJava consumer,
 * with kind choosing the branch. Clicks on hot words or history entries fill the input and search.
 * Clicking a result replaces the player queue with that one song. A tap on a history delete icon
 * removes that row from the LitePal table. onLoadMore fetches the next page from the fragment's
 * nextPage and delivers it to two new instances of this class, kind 6 for success and kind 7 for
 * failure. accept handles first-page results (4), first-page errors (5), next-page results (6) and
 * next-page errors (any other kind). The fragment's nextPage is the state shared between the
 * search results and load-more.
 */
package searchlisteners;

import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.apicall.LiveDataViewModel;
import app.binding.SearchListBaseBinding;
import app.player.PlaySource;
import app.player.PlaylistPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsazo.tygsmusic.MusicApp;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.bean.YtbSearchHotWordsInfo;
import com.solsazo.tygsmusic.logic.bean.YtbSearchInfo;
import com.solsazo.tygsmusic.logic.bean.db.SearchHistoryDB;
import com.solsazo.tygsmusic.logic.service.MediaPlayService;
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import listeners.Analytics;
import listeners.ToastUtil;
import logging.Logger2;
import org.litepal.LitePal;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.search.SearchInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SearchResultCallback implements OnLoadMoreListener, OnItemChildClickListener, Consumer<Object> {

    /**
     * onItemChildClick uses 0 for hot words, 2 for history and any other value for results. accept
     * uses 4, 5, 6 and any other value. onLoadMore ignores kind.
     */
    public final int kind;
    public final SearchByYtbFragment fragment;

    public SearchResultCallback(SearchByYtbFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int i2) {
        switch (kind) {
            case 0 -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The position indexes the hot-words adapter's data directly, and its keywords
                // become the input text before the search runs.
                YtbSearchHotWordsInfo ytbSearchHotWordsInfo = this$0.hotWordsAdapter.getData().get(i2);
                ((SearchListBaseBinding) this$0.getBinding()).input.setText(ytbSearchHotWordsInfo.getKeywords());
                this$0.search();
                Analytics.logEvent("hot_words", ytbSearchHotWordsInfo);
            }
            case 2 -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchHistoryDB searchHistoryDB = this$0.historyAdapter.getData().get(i2);
                // Only the delete icon and the row root react. Taps on any other child view of a
                // history row are ignored.
                int id = view.getId();
                if (id != R.id.iv_delete) {
                    if (id == R.id.view_root) {
                        String text = searchHistoryDB.getSearch_keyword();
                        ((SearchListBaseBinding) this$0.getBinding()).input.setText(text);
                        this$0.search();
                        Analytics.logEvent("history_words", text);
                    }
                } else {
                    // Deletes the database row by its id, then reloads the history so the list
                    // matches the table.
                    LitePal.delete(SearchHistoryDB.class, searchHistoryDB.getId());
                    this$0.refreshHistory();
                }
            }
            default -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                YtbSearchInfo ytbSearchInfo = this$0.resultAdapter.getData().get(i2);
                // The result is converted to a SongInfo before the view id is checked, so every
                // tapped child pays for the conversion.
                SongInfo songInfo = YtbSearchInfo.Companion.convert(ytbSearchInfo);
                if (view.getId() == R.id.view_root) {
                    PlaylistPlayer playlistPlayer;
                    // The switch is on a constant, so it always takes the MUSIC_TYB branch. With
                    // no service, the queue is not replaced, but the signal and the analytics
                    // event still fire.
                    switch (PlaySource.MUSIC_TYB) {
                        case MUSIC_TYB:
                            MediaPlayService mediaPlayService = MusicApp.mediaPlayService;
                            playlistPlayer = mediaPlayService == null ? null : mediaPlayService.getPlayer();
                            break;
                        default:
                            playlistPlayer = null;
                            break;
                    }
                    if (playlistPlayer != null) {
                        // The single song is copied into an ArrayList, so the player gets a
                        // mutable list rather than a fixed singleton, and playback starts at index
                        // 0.
                        playlistPlayer.setPlaylist(new ArrayList<>(Collections.singletonList(songInfo)), 0);
                    }
                    // The activity-scoped ViewModel lets other screens of the same activity
                    // observe the null post as an update signal.
                    ViewModel viewModel = new ViewModelProvider(this$0.requireActivity()).get(LiveDataViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir\u2026ainViewModel::class.java)");
                    ((LiveDataViewModel) viewModel).updateLiveData.postValue(null);
                    Analytics.logEvent("search_result", songInfo.getVideoId());
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        SearchByYtbFragment this$0 = fragment;
        int i = SearchByYtbFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The query is rebuilt from the fragment's current keyword, limited to the "videos"
        // content filter and sorted by "relevance", then paired with the stored page.
        StreamingService service = ServiceList.YouTube;
        String keyword = this$0.keyword;
        List<String> contentFilter = Collections.singletonList("videos");
        Page nextPage = this$0.nextPage;
        // Without a valid next page, load-more is ended and no request is made.
        if (!Page.isValid(nextPage)) {
            this$0.resultAdapter.getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        SearchQueryHandler query = service.getSearchQHFactory().fromQuery(keyword, contentFilter, "relevance");
        // Results reach accept through kind 6. Errors reach it through kind 7, which falls to the
        // default branch.
        SearchResultCallback onSuccess = new SearchResultCallback(this$0, 6);
        SearchResultCallback onError = new SearchResultCallback(this$0, 7);
        // Load the next page on the background scheduler and deliver it on the main thread
        Single.fromCallable(() -> SearchInfo.getMoreItems(service, query, nextPage))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this$0.requireContext())))
                .subscribe(onSuccess, onError);
    }

    @Override
    public void accept(final Object o) {
        switch (kind) {
            // First-page result: the next page is stored for onLoadMore, the header scroll view is
            // hidden (8 is GONE), and the result list is shown (0 is VISIBLE).
            case 4 -> {
                SearchByYtbFragment this$0 = fragment;
                SearchInfo it = (SearchInfo) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Logger2.log(new Gson().toJson(it));
                this$0.nextPage = it.getNextPage();
                ((SearchListBaseBinding) this$0.getBinding()).statusView.showContent();
                ((SearchListBaseBinding) this$0.getBinding()).header.scrollView.setVisibility(8);
                ((SearchListBaseBinding) this$0.getBinding()).list.setVisibility(0);
                // Serializing the extractor's items to JSON and parsing the JSON as YtbSearchInfo
                // maps them by field name. Fields that do not match keep their defaults.
                List<YtbSearchInfo> fromJson = (List<YtbSearchInfo>) new Gson().fromJson(new Gson().toJson(it.getRelatedItems()), new TypeToken<List<YtbSearchInfo>>() { }.getType());
                // setList replaces the adapter's contents, so a new search never appends to old
                // results.
                this$0.resultAdapter.setList(fromJson);
            }
            // First-page failure: a network-error toast is shown, and the status view is switched
            // back to content so the loading state clears.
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
            // Next-page result: new items are appended and the load-more module is reset, so a
            // later scroll can load again.
            case 6 -> {
                SearchByYtbFragment this$0 = fragment;
                ListExtractor.InfoItemsPage it = (ListExtractor.InfoItemsPage) o;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Logger2.log(new Gson().toJson(it));
                Collection items = it.getItems();
                Intrinsics.checkNotNullExpressionValue(items, "it.items");
                // An empty page ends loading without touching nextPage. A non-empty page advances
                // nextPage before its items are appended.
                if (!items.isEmpty()) {
                    this$0.nextPage = it.getNextPage();
                    List<YtbSearchInfo> data = (List<YtbSearchInfo>) new Gson().fromJson(new Gson().toJson(it.getItems()), new TypeToken<List<YtbSearchInfo>>() { }.getType());
                    BaseQuickAdapter<YtbSearchInfo, ?> baseAdapter = this$0.resultAdapter;
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    baseAdapter.addData(data);
                    // loadMoreComplete lets the next scroll to the end trigger onLoadMore again.
                    this$0.resultAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    this$0.resultAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
            }
            // Next-page failure: the load-more attempt is marked failed and nextPage is kept, so a
            // retry requests the same page.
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
