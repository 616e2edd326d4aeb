/*
 * Shows the backup view for a render request and reports the outcome through failureHandler.
 * showBackupView, run through BackupViewRunnable, first asks the interceptor whether the container
 * may render its backup and fails with code 107 when refused. Otherwise it marks the tracker
 * successful, posts tracking to the main thread, queues BackupRenderSuccessTask, and finally looks
 * up the backup view by tag. failureHandler must be assigned before showBackupView runs.
 */
package ad.render;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.event.RenderTrackRunnable;
import ad.event.RenderTracker;
import rendering.BaseRender;
import rendering.RenderCallback;
import rendering.RenderInterceptor;
import rendering.RenderRequest;
import rendering.RenderResult;
import task.TaskExecutor;
import tools.MainHandler;

public class BackupRenderTask extends BaseRender<BackupView> {
    public View container;
    public RenderRequest trackingInfo;
    public RenderCallback failureHandler;

    public BackupView backupView;

    public RenderInterceptor listener;

    /**
     * When set, showBackupView returns at once without calling failureHandler.
     */
    public AtomicBoolean done = new AtomicBoolean(false);

    public BackupRenderTask(View container, RenderRequest trackingInfo) {
        super(0);
        this.container = container;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public void setRenderInterceptor(RenderInterceptor callback) {
        listener = callback;
    }

    @Override
    public View getRenderView() {
        return backupView;
    }

    public final void showBackupView() {
        if (done.get()) {
            return;
        }
        boolean rxRetC = false;
        // A missing interceptor counts as a refusal; container must be a NativeExpressView or the
        // cast throws.
        boolean canBackupShow = listener != null && listener.renderBackup((NativeExpressView) container, 0);
        if (canBackupShow) {
            rxRetC = true;
        }
        if (!rxRetC) {
            failureHandler.onRenderFail(107);
            return;
        }

        // renderContext must be a non-null TrackingContext, since the next line dereferences it.
        TrackingContext info = (TrackingContext) (trackingInfo.renderContext != null ? trackingInfo.renderContext : null);
        info.adModel.setRenderSuccess(true);
        RenderTracker adModel = info.adModel;
        Objects.requireNonNull(adModel);
        MainHandler.getHandler().post(new RenderTrackRunnable(adModel));
        TaskExecutor.execute(new BackupRenderSuccessTask(info, "native_success"));

        // Tracking has already been sent above, so a missing tagged view still yields failure 107
        // after the success events.
        backupView = (BackupView) container.findViewWithTag("tt_express_backup_fl_tag_26");
        if (backupView != null) {
            RenderResult renderSuccessParams = new RenderResult();
            float backupViewWidth = backupView == null ? 0f : backupView.getRealWidth();
            float backupViewHeight = backupView == null ? 0f : backupView.getRealHeight();
            renderSuccessParams.success = true;
            renderSuccessParams.width = backupViewWidth;
            renderSuccessParams.height = backupViewHeight;
            failureHandler.onRenderSuccess(backupView, renderSuccessParams);
        } else {
            failureHandler.onRenderFail(107);
        }
    }
}
