/*
 * Each click on the attached view calls target.a(); the clicked view itself is not used.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerOne implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerOne (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
