/*
 * Callback type that receives a SingerDetailSongFragment through its single visit method.
 */
package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerDetailSongFragment;

public interface SingerDetailSongVisitor {
    void visit(SingerDetailSongFragment fragment);
}
