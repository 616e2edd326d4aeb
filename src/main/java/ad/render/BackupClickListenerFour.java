/*
 * Passes every click on its view to target.a(), ignoring the clicked view argument.
 */
package ad.render;

import android.view.View;

public class BackupClickListenerFour implements View.OnClickListener {
    public final BackupExpressView target;
    public BackupClickListenerFour (BackupExpressView target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.a();
    }
}
