/*
 * Click handler that moves a bottom sheet to a state chosen by kind. Kind 0 sets state 3, which is
 * BottomSheetBehavior.STATE_EXPANDED; any other kind sets state 4, which is STATE_COLLAPSED.
 */
package ui.play.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solsazo.tygsmusic.ui.play.PlayDetailFragment;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetBehavior behavior;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = this.behavior;
                int initialTabPosition = PlayDetailFragment.INITIAL_TAB_POSITION;
                bottomSheetBehavior.setState(3);
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
                int initialTabPosition2 = PlayDetailFragment.INITIAL_TAB_POSITION;
                bottomSheetBehavior2.setState(4);
                return;
        }
    }

    /**
     * The kind is fixed when the listener is built, so one class serves both the expand button and
     * the collapse button.
     */
    public BottomSheetClickListener(BottomSheetBehavior bottomSheetBehavior, int kind) {
        this.kind = kind;
        this.behavior = bottomSheetBehavior;
    }
}
