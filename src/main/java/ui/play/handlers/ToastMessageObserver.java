/*
 * Shared observer that shows each non-null string emitted by a LiveData as a toast; null values
 * are skipped.
 */
package ui.play.handlers;

import androidx.lifecycle.Observer;

import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;

import listeners.ToastUtil;

public final class ToastMessageObserver implements Observer {
    /**
     * The observer holds no state, so one instance serves every registration.
     */
    public static final ToastMessageObserver INSTANCE = new ToastMessageObserver();

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        int initialTabPosition = PlayDetailFragment.INITIAL_TAB_POSITION;
        if (str != null) {
            ToastUtil.show(str);
        }
    }
}
