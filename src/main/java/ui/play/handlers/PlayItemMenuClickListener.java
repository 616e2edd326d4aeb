/*
 * Click handler for a play item's menu dialog: it runs one of four optional callbacks stored on
 * the fragment, then closes the dialog. Kind 0 plays next, 1 adds to the queue, 2 adds to a
 * playlist, and any other value deletes. Only the add-to-queue action checks login; a guest gets
 * the login dialog, and the menu stays open.
 */
package ui.play.handlers;

import android.view.View;

import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment;

import app.session.UserSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayItemMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayItemMenuDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayItemMenuDialogFragment playItemMenuDialogFragment = this.fragment;
                Function0<Unit> function0 = playItemMenuDialogFragment.onPlayNextClick;
                // A null callback is skipped, but the dialog still closes.
                if (function0 != null) {
                    function0.invoke();
                }
                playItemMenuDialogFragment.dismiss();
                return;
            case 1:
                PlayItemMenuDialogFragment playItemMenuDialogFragment2 = this.fragment;
                // Login is checked before the callback runs, so a guest never triggers it and the
                // dialog is not dismissed.
                if (playItemMenuDialogFragment2.userManager.isUserLoggedIn()) {
                    Function0<Unit> function02 = playItemMenuDialogFragment2.onAddToQueueClick;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    playItemMenuDialogFragment2.dismiss();
                    return;
                }
                UserSessionManager userSessionManager = playItemMenuDialogFragment2.userManager;
                userSessionManager.showLoginDialog(playItemMenuDialogFragment2.requireActivity());
                return;
            case 2:
                PlayItemMenuDialogFragment playItemMenuDialogFragment3 = this.fragment;
                Function0<Unit> function03 = playItemMenuDialogFragment3.onAddToPlaylistClick;
                if (function03 != null) {
                    function03.invoke();
                }
                playItemMenuDialogFragment3.dismiss();
                return;
            // Every kind above 2 falls through to delete.
            default:
                PlayItemMenuDialogFragment playItemMenuDialogFragment4 = this.fragment;
                Function0<Unit> function04 = playItemMenuDialogFragment4.onDeleteClick;
                if (function04 != null) {
                    function04.invoke();
                }
                playItemMenuDialogFragment4.dismiss();
                return;
        }
    }

    public PlayItemMenuClickListener(PlayItemMenuDialogFragment playItemMenuDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = playItemMenuDialogFragment;
    }
}
