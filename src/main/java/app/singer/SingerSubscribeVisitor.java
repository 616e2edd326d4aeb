/*
 * Callback type that receives a SingerSubscribeFragment through its single visit method.
 */
package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment;

public interface SingerSubscribeVisitor {
    void visit(SingerSubscribeFragment fragment);
}
