/*
 * Click handler for the subscribed-singers screen, chosen by kind. Kind 0 navigates up, kind 1
 * reloads the subscribed singers in place, and any other value navigates to the main singer
 * screen.
 */
package app.singer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment;

import navigation.CollectionUtils;

public final class SingerSubscribeClickListener implements View.OnClickListener {
    public final int kind;
    public final SingerSubscribeFragment fragment;

    public SingerSubscribeClickListener(SingerSubscribeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SingerSubscribeFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.navigateUp();
        } else if (i != 1) {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CollectionUtils.navigate(owner.requireActivity(), R.id.action_to_singerFragment, null);
        } else {
            SingerSubscribeFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // The reload runs on the fragment itself, with no navigation.
            owner.loadSubscribedSingers();
        }
    }
}
