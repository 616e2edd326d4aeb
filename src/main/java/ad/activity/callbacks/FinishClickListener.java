/*
 * Finishes the TTLandingPageActivity on any click of its view, without checking page history
 * first.
 */
package ad.activity.callbacks;

import android.view.View;

import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;

public class FinishClickListener implements View.OnClickListener {
    public final TTLandingPageActivity activity;

    public FinishClickListener(TTLandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
