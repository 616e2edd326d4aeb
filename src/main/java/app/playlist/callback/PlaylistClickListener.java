/*
 * Handles taps on the playlist screen's buttons, chosen by an index given at construction.
 * Creating a playlist and opening the liked list both require a logged-in user, and otherwise the
 * login dialog is shown. The recently played screen opens without a login check.
 */
package app.playlist.callback;

import android.view.View;

import navigation.CollectionUtils;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.playlist.PlaylistFragment;

public final class PlaylistClickListener implements View.OnClickListener {

    /**
     * 0 and any value above 2 both open the create dialog, 1 opens the liked list, and 2 opens
     * recently played.
     */
    public final int index;
    public final PlaylistFragment fragment;

    public PlaylistClickListener(PlaylistFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PlaylistFragment fragment = this.fragment;
                if (fragment.getUserManager().isUserLoggedIn()) {
                    fragment.showCreateDialog();
                    break;
                } else {
                    // A logged-out user gets the login dialog in place of the create dialog, and
                    // nothing else happens on this tap.
                    fragment.getUserManager().showLoginDialog(fragment.requireActivity());
                    break;
                }
            }
            case 1: {
                PlaylistFragment fragment = this.fragment;
                if (fragment.getUserManager().isUserLoggedIn()) {
                    CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_playlistDetailByUserLikeFragment, null);
                    break;
                } else {
                    fragment.getUserManager().showLoginDialog(fragment.requireActivity());
                    break;
                }
            }
            case 2: {
                PlaylistFragment fragment = this.fragment;
                // This is the only case with no login check.
                CollectionUtils.navigate(fragment.requireActivity(), R.id.action_to_userRecentlyPlayFragment, null);
                break;
            }
            default: {
                PlaylistFragment fragment = this.fragment;
                if (fragment.getUserManager().isUserLoggedIn()) {
                    fragment.showCreateDialog();
                    break;
                } else {
                    fragment.getUserManager().showLoginDialog(fragment.requireActivity());
                    break;
                }
            }
        }
    }
}
