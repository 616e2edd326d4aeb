/*
 * Handles the recording playback dialog's buttons, with id choosing the action. Ids 0 to 2 drive
 * the view model's record player controller. Id 3 closes the dialog, and any other id asks for
 * confirmation before deleting the recording.
 */
package app.karaoke.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.listeners.MusicAlertDialog;
import kotlin.jvm.internal.Intrinsics;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment;

public final class KaraokePlayClickListener implements View.OnClickListener {
    public final int id;
    public final KaraokePlayFragment fragment;

    public KaraokePlayClickListener(KaraokePlayFragment karaokePlayFragment, int id) {
        this.id = id;
        this.fragment = karaokePlayFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                KaraokePlayFragment karaokePlayFragment = this.fragment;
                Intrinsics.checkNotNullParameter(karaokePlayFragment, "this$0");
                // Play and pause both go through the view model's controller, not a player held by
                // the fragment.
                karaokePlayFragment.getViewModel().getRecordPlayerController().togglePlay();
                return;
            case 1:
                KaraokePlayFragment karaokePlayFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(karaokePlayFragment2, "this$0");
                // Previous is ignored on the first recording, so the list does not wrap around to
                // the end.
                if (!karaokePlayFragment2.getViewModel().getRecordPlayerController().isFirst()) {
                    karaokePlayFragment2.getViewModel().getRecordPlayerController().playPrevious();
                    return;
                }
                return;
            case 2:
                KaraokePlayFragment karaokePlayFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(karaokePlayFragment3, "this$0");
                // Next is ignored on the last recording, which mirrors the first-item check on
                // previous.
                if (!karaokePlayFragment3.getViewModel().getRecordPlayerController().isLast()) {
                    karaokePlayFragment3.getViewModel().getRecordPlayerController().playNext();
                    return;
                }
                return;
            case 3:
                DialogFragment dialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Plain dismiss, not the allowing-state-loss variant.
                dialogFragment.dismiss();
                return;
            // Any id outside 0 to 3 opens the delete confirmation. Its texts are read from
            // requireContext, which throws if the fragment is detached.
            default:
                KaraokePlayFragment karaokePlayFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(karaokePlayFragment4, "this$0");
                MusicAlertDialog.Builder builder = new MusicAlertDialog.Builder(karaokePlayFragment4.requireContext());
                builder.setMessage(karaokePlayFragment4.getString(R.string.delete_ask));
                String string = karaokePlayFragment4.requireContext().getString(R.string.dialog_ok);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext().getString(R.string.dialog_ok)");
                builder.getOkText().setText(string);
                String string2 = karaokePlayFragment4.requireContext().getString(R.string.dialog_cancel);
                Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getString(R.string.dialog_cancel)");
                builder.getCancelText().setText(string2);
                // Confirming runs DeleteRecordAction on this fragment. Cancelling uses the shared
                // DismissDialogAction instance.
                builder.setOkListener(new DeleteRecordAction(karaokePlayFragment4));
                builder.setCancelListener(DismissDialogAction.INSTANCE);
                builder.create().show();
                return;
        }
    }
}
