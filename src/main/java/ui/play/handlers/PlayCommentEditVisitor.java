/*
 * Visitor hook that receives a comment edit dialog fragment.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;

public interface PlayCommentEditVisitor {
    void visitPlayCommentEdit(PlayCommentEditDialogFragment playCommentEditDialogFragment);
}
