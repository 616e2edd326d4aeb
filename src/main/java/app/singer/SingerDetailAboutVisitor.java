/*
 * Callback type that receives a SingerDetailAboutFragment through its single visit method.
 */
package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerDetailAboutFragment;

public interface SingerDetailAboutVisitor {
    void visit(SingerDetailAboutFragment fragment);
}
