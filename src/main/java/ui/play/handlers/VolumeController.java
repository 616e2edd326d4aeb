/*
 * Cross-fades two parts of the play detail binding as a bottom sheet moves: the included bottom
 * bar and the included title. onSlide passes the drag offset straight to setVolume, and
 * onStateChanged passes exactly 1 for expanded and 0 for collapsed while ignoring other states.
 */
package ui.play.handlers;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solsazo.tygsmusic.logic.vm.PlayViewModel;

import app.apicall.LiveDataViewModel;
import app.binding.PlayDetailBaseBinding;

/** Follows the play sheet: the mini bar fades out and the title tabs fade in as it opens. */
public final class VolumeController extends BottomSheetBehavior.BottomSheetCallback {
    private final PlayDetailBaseBinding binding;
    private final LiveDataViewModel sharedViewModel;
    private final PlayViewModel playViewModel;

    public VolumeController(PlayDetailBaseBinding binding, LiveDataViewModel sharedViewModel, PlayViewModel playViewModel) {
        this.binding = binding;
        this.sharedViewModel = sharedViewModel;
        this.playViewModel = playViewModel;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Settled states use exact end values so that the GONE checks in setVolume are reached.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            setVolume(1.0f);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            setVolume(0.0f);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setVolume(slideOffset);
    }

    /** 0 shows only the mini bar, 1 only the title tabs. */
    public void setVolume(float offset) {
        View bar = binding.includeBottomBar.getRoot();
        bar.setAlpha(1.0f - offset);
        // For example, 0.4 gives the bar alpha 0.6 and the title 0.4, with both visible; the bar
        // is GONE only at 1 or more, and the title only at 0 or less.
        bar.setVisibility(offset >= 1.0f ? View.GONE : View.VISIBLE);
        binding.includeTitle.getRoot().setAlpha(offset);
        binding.includeTitle.getRoot().setVisibility(offset <= 0.0f ? View.GONE : View.VISIBLE);
    }
}
