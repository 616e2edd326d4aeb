/*
 * Handles taps on the search screen's controls, with the action fixed by kind at construction.
 * Kind 0 toggles the history list's edit mode and relabels the delete header. Kind 1 clears the
 * input field. Any other kind runs the fragment's search.
 */
package searchlisteners;

import android.view.View;

import app.binding.SearchListBaseBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.base.BaseFragment;
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;

import kotlin.jvm.internal.Intrinsics;

import searchadapters.HistoryAdapter;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchByYtbFragment fragment;
    /**
     * 0 toggles history editing, 1 clears the input, and any other value runs a search.
     */
    public final int kind;

    public SearchClickListener(SearchByYtbFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HistoryAdapter historyAdapter = this$0.historyAdapter;
                // Computes the toggled edit mode, refreshes the adapter rows and stores the new
                // mode. The header then shows the "delete all" text while editing and the "empty
                // record" text otherwise.
                boolean flag = !historyAdapter.editMode;
                historyAdapter.notifyDataSetChanged();
                historyAdapter.editMode = flag;
                if (this$0.historyAdapter.editMode) {
                    ((SearchListBaseBinding) this$0.getBinding()).header.tvDeleteHistory.setText(this$0.getString(R.string.delete_all));
                } else {
                    ((SearchListBaseBinding) this$0.getBinding()).header.tvDeleteHistory.setText(this$0.getString(R.string.empty_record));
                }
            }
            // Only the input text is cleared, and no search or history refresh follows.
            case 1 -> {
                BaseFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((SearchListBaseBinding) this$0.getBinding()).input.setText("");
            }
            default -> {
                SearchByYtbFragment this$0 = fragment;
                int i = SearchByYtbFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.search();
            }
        }
    }
}
