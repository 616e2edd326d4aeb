package app.karaoke.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.player.PlaylistPlayer;
import app.ui.util.Intrinsics;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB;
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment;

import java.util.List;

import explain.TipScope;
import listeners.Analytics;
import ui.DialogScope;
import ui.PermissionContinuation;
import ui.PermissionRequest;
import adapter.BaseAdapter;
import listener.ItemClickListener;

/**
 * Permission rationale callbacks and record-list click handling for the karaoke screen. The id
 * argument is not stored.
 */
public final class KaraokeActivityHelper implements ItemClickListener {
    public final KaraokeActivity activity;

    public KaraokeActivityHelper(KaraokeActivity karaokeActivity, int id) {
        this.activity = karaokeActivity;
    }

    /**
     * Tip-stage rationale for record permission. Passes true to showRationale, with the tip text
     * and open/cancel labels.
     */
    public void a(TipScope scope, List list) {
        Activity activity = this.activity;
        int defaultIndex = KaraokeActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String string = activity.getString(R.string.record_permission_tip);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.record_permission_tip)");
        String string2 = activity.getString(R.string.open_permission);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.open_permission)");
        String string3 = activity.getString(R.string.dialog_cancel);
        ((PermissionRequest) scope.request).showRationale((PermissionContinuation) scope.continuation, true, list, string, string2, string3);
    }

    /**
     * Dialog-stage rationale for record permission. Same labels as a, but uses the dialog text and
     * passes false.
     */
    public void b(DialogScope scope, List permissions) {
        Activity activity = this.activity;
        int defaultIndex = KaraokeActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String string = activity.getString(R.string.record_permission_dialog);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.record_permission_dialog)");
        String string2 = activity.getString(R.string.open_permission);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.open_permission)");
        String string3 = activity.getString(R.string.dialog_cancel);
        ((PermissionRequest) scope.request).showRationale((PermissionContinuation) scope.continuation, false, permissions, string, string2, string3);
    }

    @Override // listener.ItemClickListener
    public void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        KaraokeActivity activity = this.activity;
        int defaultIndex = KaraokeActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        KaraokeRecordDB karaokeRecordDB = activity.getRecordAdapter().data.get(i);
        BaseDialogFragment karaokePlayFragment = new KaraokePlayFragment();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The play dialog is shown before playback starts, and the analytics event is logged last
        // with the record's video id.
        karaokePlayFragment.show(supportFragmentManager, "KaraokePlayFragment");
        activity.getAccompanyPlayer().setPlaylist(activity.getRecordAdapter().data, i);
        Analytics.logEvent("karaoke_record", karaokeRecordDB.getVideo_data_id());
    }
}
