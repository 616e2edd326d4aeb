/*
 * Handles the three buttons of the create-playlist dialog: dismiss, clear the name input, or
 * create the playlist.
 */
package app.playlist.callback;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding.EditPlaylistNameBinding;

import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistCreateDialogFragment;

public final class PlaylistCreateClickListener implements View.OnClickListener {

    /**
     * 0 dismisses, 1 clears the input, and any other value creates the playlist.
     */
    public final int index;
    public final PlaylistCreateDialogFragment fragment;

    public PlaylistCreateClickListener(PlaylistCreateDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                DialogFragment fragment = this.fragment;
                fragment.dismiss();
                break;
            }
            case 1: {
                BaseDialogFragment baseDialogFragment = this.fragment;
                ((EditPlaylistNameBinding) baseDialogFragment.getBinding()).input.setText("");
                break;
            }
            default: {
                PlaylistCreateDialogFragment fragment = this.fragment;
                fragment.createPlaylist();
                break;
            }
        }
    }
}
