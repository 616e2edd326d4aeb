/*
 * Defers showBackupView on the given task to whichever thread or handler runs this Runnable.
 */
package ad.render;

public class BackupViewRunnable implements Runnable {

    public final BackupRenderTask renderTask;

    public BackupViewRunnable(BackupRenderTask renderTask) {
        this.renderTask = renderTask;
    }

    @Override
    public void run() {
        renderTask.showBackupView();
    }
}
