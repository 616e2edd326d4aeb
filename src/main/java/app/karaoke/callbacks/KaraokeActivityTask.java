/*
 * A Runnable that performs one of four actions on the karaoke activity, chosen by the id given at
 * construction. One class therefore serves as several separate tasks that share the same activity
 * reference. Each run calls exactly one activity method and then returns.
 */
package app.karaoke.callbacks;

import com.solsazo.tygsmusic.ui.base.BaseActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class KaraokeActivityTask implements Runnable {
    public final int id;
    public final KaraokeActivity activity;

    public KaraokeActivityTask(KaraokeActivity karaokeActivity, int id) {
        this.id = id;
        this.activity = karaokeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Ids 0, 1 and 2 map to the visibility update, the progress dialog and the record refresh.
        // Any other id, such as 3, 7 or a negative value, dismisses the dialog.
        switch (this.id) {
            case 0:
                KaraokeActivity karaokeActivity = this.activity;
                Intrinsics.checkNotNullParameter(karaokeActivity, "this$0");
                karaokeActivity.updateControlsVisibility();
                return;
            case 1:
                KaraokeActivity karaokeActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(karaokeActivity2, "this$0");
                karaokeActivity2.showProgressDialog(true);
                return;
            case 2:
                KaraokeActivity karaokeActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(karaokeActivity3, "this$0");
                karaokeActivity3.refreshRecords();
                return;
            default:
                BaseActivity karaokeActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(karaokeActivity4, "this$0");
                karaokeActivity4.dismissDialog();
                return;
        }
    }
}
