/*
 * Routes a keyboard editor action from a text field to one of three fragments. Which fragment is
 * handled is fixed at construction by the constructor chosen, which records a case index together
 * with the target. Returning true tells the TextView the action was consumed, and returning false
 * leaves it to default handling.
 */
package app.playlist.callback;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.RequestHolder;

import app.binding.SearchBinding2;
import singer.SingerSearchSuccessAction;
import app.singer.ToastErrorHandler;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment;
import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment;

import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import listeners.ToastUtil;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Case selector set only by the constructors: 0 for the playlist create dialog, 1 for
     * SearchByYtbFragment, 2 for singer search.
     */
    public final int index;
    /**
     * Held as Object, so each switch case casts it back to the type its index was paired with.
     */
    public final Object target;

    public EditorActionListener(PlaylistCreateDialogFragment fragment) {
        this.index = 0;
        this.target = fragment;
    }

    public EditorActionListener(SingerSearchFragment fragment) {
        this.index = 2;
        this.target = fragment;
    }

    public EditorActionListener(SearchByYtbFragment fragment) {
        this.index = 1;
        this.target = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.index) {
            case 0: {
                PlaylistCreateDialogFragment fragment = (PlaylistCreateDialogFragment) this.target;
                // Only one action id triggers creation; any other id is passed on unhandled.
                if (actionId != 6) {
                    return false;
                }
                fragment.createPlaylist();
                return true;
            }
            case 1: {
                SearchByYtbFragment fragment = (SearchByYtbFragment) this.target;
                if (actionId != 3) {
                    return false;
                }
                fragment.search();
                return true;
            }
            default: {
                SingerSearchFragment fragment = (SingerSearchFragment) this.target;
                if (actionId != 3) {
                    return false;
                }
                // Trims surrounding whitespace so input made only of spaces counts as empty.
                String keyword = StringsKt.trim((CharSequence) ((SearchBinding2) fragment.getBinding()).input.getText().toString()).toString();
                // An empty keyword still returns true, so the action is consumed and only a toast
                // appears.
                if (TextUtils.isEmpty(keyword)) {
                    String message = fragment.getString(R.string.search_words_not_empty);
                    ToastUtil.show(message);
                    return true;
                }
                RequestHolder searchRequest = fragment.getNetViewModel().getSingerList(1, -1, keyword);
                // The fragment keeps the running job so that it can refer to the search later.
                fragment.searchJob = (Job) searchRequest.job;
                // Success and error handlers are attached after the request object is returned,
                // and results are delivered through these fields.
                searchRequest.onSuccess = new SingerSearchSuccessAction(fragment);
                searchRequest.onError = ToastErrorHandler.INSTANCE;
                return true;
            }
        }
    }
}
