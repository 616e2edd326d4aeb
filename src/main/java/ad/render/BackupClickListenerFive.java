/*
 * Forwards each click on the view it is attached to into target.a(), whichever view was clicked.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerFive implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerFive (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
