/*
 * Handles two buttons on the singer search screen, chosen by kind: 0 navigates up, and any other
 * value clears the search input field.
 */
package app.singer;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment;

import app.binding.SearchBinding2;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SingerSearchFragment fragment;

    public SearchClickListener(SingerSearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SingerSearchFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.navigateUp();
        } else {
            // Every non-zero kind lands here and clears the text by setting an empty string
            // through the fragment's binding.
            SingerSearchFragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            ((SearchBinding2) owner.getBinding()).input.setText("");
        }
    }
}
