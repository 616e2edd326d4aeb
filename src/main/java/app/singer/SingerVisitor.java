/*
 * Callback type that receives a SingerFragment through its single visit method.
 */
package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerFragment;

public interface SingerVisitor {
    void visit(SingerFragment fragment);
}
