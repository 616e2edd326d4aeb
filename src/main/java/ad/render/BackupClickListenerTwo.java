/*
 * Every click reaching this listener calls target.a(); the view passed to onClick is ignored.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerTwo implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerTwo (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
