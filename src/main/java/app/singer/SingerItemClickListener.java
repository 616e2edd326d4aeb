/*
 * Handles child clicks in the singer screen's lists, with kind choosing the behaviour. Kind 0
 * serves the category filter list, kind 1 serves subscribe, unsubscribe and open actions on singer
 * rows, and any other value only opens a singer when its row body is tapped. Each branch reads the
 * tapped element from the fragment's matching adapter by position. Filtering updates both the
 * fragment's and the filter adapter's selection before redrawing and refiltering. Singer actions
 * send subscribe requests with success and error handlers, show the login dialog, or navigate to
 * the detail screen with the singer id.
 */
package app.singer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.singer.SingerCategory;
import com.solsazo.tygsmusic.ui.singer.SingerFragment;

import adapters.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;
import listeners.Analytics;
import navigation.CollectionUtils;

public final class SingerItemClickListener implements OnItemChildClickListener {
    public final int kind;
    public final SingerFragment fragment;

    public SingerItemClickListener(SingerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
        int kind = this.kind;
        if (kind == 0) {
            SingerFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // In this branch, i indexes the filter adapter's data, not the singer adapter's.
            SingerCategory singerCategory = owner.filterAdapter.getData().get(i);
            if (view.getId() == R.id.tv_filter) {
                // Both copies of the selection are set to the same category before the redraw and
                // filterSingers run, so the adapter and the fragment agree on the choice.
                owner.selectedCategory = singerCategory;
                FilterAdapter filterAdapter = owner.filterAdapter;
                Intrinsics.checkNotNullParameter(singerCategory, "<set-?>");
                filterAdapter.selectedCategory = singerCategory;
                // Rebinds every filter item, not only the ones whose selection state changed.
                owner.filterAdapter.notifyDataSetChanged();
                owner.filterSingers();
                Analytics.logEvent("singer_filter", singerCategory.getLabel());
            }
        } else if (kind != 1) {
            SingerFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            SingerInfo singerInfo = owner.adapter.getData().get(i);
            // Only the row root reacts in this branch; taps on other child ids are ignored.
            if (view.getId() == R.id.view_root) {
                FragmentActivity activity = owner.requireActivity();
                int singerId = singerInfo.getSingerId();
                Bundle bundle = new Bundle();
                bundle.putInt("singerId", singerId);
                CollectionUtils.navigate(activity, R.id.action_to_singerDetailFragment, bundle);
                Analytics.logEvent("singer_detail", Integer.valueOf(singerInfo.getSingerId()));
            }
        } else {
            SingerFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            SingerInfo singerInfo = owner.adapter.getData().get(i);
            int id = view.getId();
            // A user who is not logged in sees the login dialog and no request is made, but the
            // analytics event is still logged.
            if (id == R.id.tv_subscribe) {
                if (owner.getUserManager().isUserLoggedIn()) {
                    androidx.fragment.app.RequestHolder request = owner.getNetViewModel().subscribe(singerInfo.getSingerId());
                    SubscribeHandler handler = new SubscribeHandler(singerInfo, owner);
                    SubscribeResult result = new SubscribeResult(singerInfo, owner);
                    request.onSuccess = handler;
                    request.onError = result;
                } else {
                    owner.getUserManager().showLoginDialog(owner.requireActivity());
                }
                Analytics.logEvent("singer_subscribe", Integer.valueOf(singerInfo.getSingerId()));
            } else if (id == R.id.tv_subscribed) {
                if (owner.getUserManager().isUserLoggedIn()) {
                    androidx.fragment.app.RequestHolder request = owner.getNetViewModel().unsubscribe(singerInfo.getSingerId());
                    UnsubscribeHandler handler = new UnsubscribeHandler(singerInfo, owner);
                    UnsubscribeResult result = new UnsubscribeResult(singerInfo, owner);
                    request.onSuccess = handler;
                    request.onError = result;
                } else {
                    owner.getUserManager().showLoginDialog(owner.requireActivity());
                }
                // The unsubscribe path logs the same "singer_subscribe" event name as subscribe,
                // with the singer id as its value.
                Analytics.logEvent("singer_subscribe", Integer.valueOf(singerInfo.getSingerId()));
            } else if (id == R.id.view_root) {
                FragmentActivity activity = owner.requireActivity();
                int singerId = singerInfo.getSingerId();
                Bundle bundle = new Bundle();
                bundle.putInt("singerId", singerId);
                CollectionUtils.navigate(activity, R.id.action_to_singerDetailFragment, bundle);
                // Opening from this list logs the event name "singer", which differs from the
                // "singer_detail" name used by the other branch.
                Analytics.logEvent("singer", Integer.valueOf(singerInfo.getSingerId()));
            }
        }
    }
}
