/*
 * Looks up a c_2 through the two-argument controller.e.a, using the Interstitial type and
 * request.b. BannerLoadTask passes that same pair to the three-argument form. The task then calls
 * controller.a.a with the result and params.
 */
package app.ads.tasks;

import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

import java.util.Map;

@SuppressWarnings("ALL")
public final class InterstitialLoadTask implements Runnable {
    public com.ironsource.sdk.d.b_2 controller;
    public com.ironsource.sdk.b_2 request;
    public Map params;

    public InterstitialLoadTask(com.ironsource.sdk.d.b_2 controller, com.ironsource.sdk.b_2 request, Map params) {
        this.controller = controller;
        this.request = request;
        this.params = params;
    }

    @Override
    public void run() {
        c_2 loadedAd = controller.e.a(d_2.e_2.Interstitial,
                request.b);

        // A null lookup ends the task without any call.
        if (loadedAd != null) {
            controller.a.a(loadedAd, params, (com.ironsource.sdk.j.a.c_2) controller);
        }
    }

}
