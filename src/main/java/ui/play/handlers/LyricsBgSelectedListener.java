/*
 * Handles a lyrics-background pick given as a drawable id and a preview flag: the id goes to the
 * binding's ivBg image, and loadingState on the play view model receives true for any non-zero id
 * and false for 0.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment;

import app.binding.PlayerLyricsBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shows the picked lyrics background (0 clears it); the final pick also frees the picker guard. */
public final class LyricsBgSelectedListener implements Function2<Integer, Boolean, Unit> {
    private final PlayDetailLyricsFragment fragment;

    public LyricsBgSelectedListener(PlayDetailLyricsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer resId, Boolean preview) {
        ((PlayerLyricsBindingBase) fragment.getBinding()).ivBg.setImageResource(resId);
        fragment.getPlayViewModel().loadingState.postValue(resId != 0);
        // Preview picks keep the lyricsBgDialog reference; only a final pick (false) sets it to
        // null.
        if (!preview) {
            fragment.lyricsBgDialog = null;
        }
        return Unit.INSTANCE;
    }
}
