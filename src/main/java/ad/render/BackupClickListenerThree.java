/*
 * Turns each click on its view into a call to target.a(), disregarding which view fired.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerThree implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerThree (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
