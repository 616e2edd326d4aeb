/*
 * Callback type that receives a SingerDetailFragment through its single visit method.
 */
package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerDetailFragment;

public interface SingerDetailVisitor {
    void visit(SingerDetailFragment fragment);
}
