/*
 * Visitor hook that receives the play queue dialog fragment.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayQueueDialogFragment;

public interface PlayQueueVisitor {
    public void visitPlayQueue(PlayQueueDialogFragment fragment);
}
