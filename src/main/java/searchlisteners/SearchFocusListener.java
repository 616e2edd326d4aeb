/*
 * Hides the search button while the search fragment's input has focus and shows it again when
 * focus leaves.
 */
package searchlisteners;

import android.view.View;

import app.binding.SearchListBaseBinding;

import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchByYtbFragment fragment;

    public SearchFocusListener(SearchByYtbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View v, final boolean flag) {
        SearchByYtbFragment this$0 = fragment;
        int i = SearchByYtbFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 8 is View.GONE and 0 is View.VISIBLE, so the button takes no layout space while the
        // field is focused.
        if (flag) {
            ((SearchListBaseBinding) this$0.getBinding()).searchButton.setVisibility(8);
        } else {
            ((SearchListBaseBinding) this$0.getBinding()).searchButton.setVisibility(0);
        }
    }
}
