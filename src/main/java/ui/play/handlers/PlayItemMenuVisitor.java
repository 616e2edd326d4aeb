/*
 * Visitor hook that receives a play item menu dialog.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayItemMenuDialogFragment;

public interface PlayItemMenuVisitor {
    void visitPlayItemMenu(PlayItemMenuDialogFragment dialog);
}
