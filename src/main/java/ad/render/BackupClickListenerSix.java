/*
 * Forwards clicks from whichever view it is set on to target.a(), without using the view.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerSix implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerSix (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
