/*
 * Visitor hook that receives the play intro fragment.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayIntroFragment;

public interface PlayIntroVisitor {
    void visitPlayIntro(PlayIntroFragment fragment);
}
