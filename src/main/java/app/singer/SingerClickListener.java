/*
 * Click handler for the singer screen's buttons, chosen by kind. Kind 0 navigates up, kind 1 opens
 * the singer search screen, and every other value opens the subscribed-singers screen. Both
 * navigation branches go through CollectionUtils with a null arguments bundle.
 */
package app.singer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.singer.SingerFragment;

import navigation.CollectionUtils;

public final class SingerClickListener implements View.OnClickListener {
    public final int kind;
    public final SingerFragment fragment;

    public SingerClickListener(SingerFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SingerFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.navigateUp();
        } else if (i != 1) {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CollectionUtils.navigate(owner.requireActivity(), R.id.action_to_singerSubscribeFragment, null);
        } else {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            CollectionUtils.navigate(owner.requireActivity(), R.id.action_to_singerSearchFragment, null);
        }
    }
}
