/*
 * Connects the karaoke screen to two library callback systems. The PermissionX callbacks fill the
 * record-audio rationale dialogs with localized text. The BaseQuickAdapter item click opens
 * playback for a saved recording. The only state is the activity reference, which all three
 * callbacks read. KaraokeClickListener's record button creates two instances, one for the explain
 * step and one for the forward-to-settings step of a single permission request.
 */
package app.karaoke.callbacks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.db.KaraokeRecordDB;
import com.solsazo.tygsmusic.ui.base.BaseDialogFragment;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokePlayFragment;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import listeners.Analytics;

public final class KaraokeActivityHelper implements OnItemClickListener, ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * The held activity supplies the string resources, the record adapter, the record player and
     * the fragment manager that the callbacks use.
     */
    public final KaraokeActivity activity;

    public KaraokeActivityHelper(KaraokeActivity karaokeActivity, int id) {
        this.activity = karaokeActivity;
    }

    /**
     * Tip-stage rationale for record permission: the request-reason dialog with the tip text and
     * open/cancel labels.
     */
    @Override
    public void onExplainReason(ExplainScope scope, List<String> list) {
        // This callback needs only getString from the activity. The null checks fail fast if the
        // activity or the scope is missing.
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String string = activity.getString(R.string.record_permission_tip);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.record_permission_tip)");
        String string2 = activity.getString(R.string.open_permission);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.open_permission)");
        String string3 = activity.getString(R.string.dialog_cancel);
        // The permission list is passed through unchanged, so the dialog covers exactly the
        // permissions PermissionX is about to request again.
        scope.showRequestReasonDialog(list, string, string2, string3);
    }

    /**
     * Dialog-stage rationale for record permission. Same labels, but the dialog text and the
     * forward-to-settings dialog.
     */
    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(scope, "scope");
        String string = activity.getString(R.string.record_permission_dialog);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.record_permission_dialog)");
        String string2 = activity.getString(R.string.open_permission);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.open_permission)");
        String string3 = activity.getString(R.string.dialog_cancel);
        // The permissions are passed through unchanged. In PermissionX, confirming this dialog
        // takes the user to the app's settings page, because the request can no longer be shown
        // in-app.
        scope.showForwardToSettingsDialog(permissions, string, string2, string3);
    }

    /**
     * Position i indexes the adapter's current data, so a position outside that list throws in get
     * before any dialog is shown. The play dialog is shown first, and then the record player
     * receives the whole record list with i as its start index.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int i) {
        KaraokeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        KaraokeRecordDB karaokeRecordDB = activity.getRecordAdapter().getData().get(i);
        BaseDialogFragment karaokePlayFragment = new KaraokePlayFragment();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        karaokePlayFragment.show(supportFragmentManager, "KaraokePlayFragment");
        activity.getRecordPlayer().setPlaylist(activity.getRecordAdapter().getData(), i, true);
        // The analytics event carries the tapped recording's video_data_id, which was read from
        // the adapter before the player was changed.
        Analytics.logEvent("karaoke_record", karaokeRecordDB.getVideo_data_id());
    }
}
