package app.singer;

import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment;

/**
 * Single callback taking the singer search fragment.
 */
public interface SingerSearchVisitor {
    void visit(SingerSearchFragment fragment);
}
