/*
 * Forwards a tap on a menu item to the dialog's menu callback, passing the tapped view, and then
 * dismisses the dialog. Both index cases do the same thing.
 */
package app.playlist.callback;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.solsazo.tygsmusic.ui.playlist.PlaylistMenuDialogFragment;

public final class PlaylistMenuClickListener implements View.OnClickListener {

    /**
     * Both cases run identical code, so the value does not change behavior.
     */
    public final int index;
    public final PlaylistMenuDialogFragment fragment;

    public PlaylistMenuClickListener(PlaylistMenuDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PlaylistMenuDialogFragment fragment = this.fragment;
                Function1 onMenuItemClick = fragment.getOnMenuItemClick();
                if (onMenuItemClick != null) {
                    // The callback receives the tapped view, which it can use to tell which menu
                    // item was chosen.
                    onMenuItemClick.invoke(view);
                }
                // The dialog closes even when no callback is set.
                fragment.dismiss();
                break;
            }
            default: {
                PlaylistMenuDialogFragment fragment = this.fragment;
                Function1 onMenuItemClick = fragment.getOnMenuItemClick();
                if (onMenuItemClick != null) {
                    onMenuItemClick.invoke(view);
                }
                fragment.dismiss();
                break;
            }
        }
    }
}
