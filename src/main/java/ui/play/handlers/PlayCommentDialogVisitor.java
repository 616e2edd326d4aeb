package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayCommentDialogFragment;

/**
 * Implemented by code that needs access to the comment dialog fragment.
 */
public interface PlayCommentDialogVisitor {
    void visitCommentDialog(PlayCommentDialogFragment dialog);
}
