/*
 * Visitor hook that receives the play detail fragment.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;

public interface PlayDetailVisitor {
    void visitPlayDetail(PlayDetailFragment fragment);
}
