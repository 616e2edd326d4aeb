/*
 * Builds a map of string ad attributes from the request and wraps it in a c_2, which goes to
 * controller.e.a under the chosen ad type and request.b. It then reports an event through
 * com.ironsource.sdk.a.d_2.a. Last come two controller.a.a calls that pass the controller cast to
 * the listener type matching the ad type.
 */
package app.ads.tasks;

import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public final class BannerLoadTask implements Runnable {
    public com.ironsource.sdk.d.b_2 controller;
    public com.ironsource.sdk.b_2 request;
    public Map params;

    public BannerLoadTask(com.ironsource.sdk.d.b_2 controller, com.ironsource.sdk.b_2 request, Map params) {
        this.controller = controller;
        this.request = request;
        this.params = params;
    }

    @Override
    public void run() {
        d_2.e_2 adType;
        // request.a() picks the type: true gives Banner and false gives Interstitial, and the same
        // value is also written under "isBanner".
        if (request.a()) {
            adType = d_2.e_2.Banner;
        } else {
            adType = d_2.e_2.Interstitial;
        }

        HashMap<String, String> adData = new HashMap<>();

        adData.put("instanceId", request.b);
        adData.put("instanceName", request.c);
        adData.put("rewarded", Boolean.toString(request.a));
        adData.put("inAppBidding", Boolean.toString(request.d));
        adData.put("apiVersion", "2");
        // Without request.e, width and height fall back to "0" and label to "".
        adData.put("width", request.e != null ?
                Integer.toString(request.e.a) : "0");
        adData.put("height", request.e != null ?
                Integer.toString(request.e.b) : "0");
        adData.put("label", request.e != null ?
                request.e.c : "");
        adData.put("isBanner", Boolean.toString(request.a()));

        Map<String, String> extraParameters = request.f;

        // Merged last, so an extra entry with a key already built wins: an f holding "apiVersion"
        // mapped to "3" leaves "3" in the map.
        if (extraParameters != null) {
            adData.putAll(extraParameters);
        }

        c_2 loadedAd = new c_2(request.b, request.c, adData, request.g);

        controller.e.a(adType, request.b, loadedAd);

        com.ironsource.sdk.a.a_2 adapterEvent = new com.ironsource.sdk.a.a_2();
        // The fields are added through a chain of a(...) calls on the event, and the event's a
        // field is what gets reported below with f_2.g.
        com.ironsource.sdk.a.a_2 builder = adapterEvent.a("isbiddinginstance", request.d)
                .a("demandsourcename", request.c)
                .a("producttype", com.ironsource.sdk.d_2.a(request));

        builder.a("custom_c", com.ironsource.sdk.service.a_2.c(request.b));

        com.ironsource.sdk.a.d_2.a(f_2.g, adapterEvent.a);

        if (adType == d_2.e_2.Banner) {
            controller.a.a(controller.c,
                    controller.d, loadedAd, (com.ironsource.sdk.j.a.b_2) controller);
            // request.h is set between the two controller.a.a calls, so it is already true when
            // the second call with params runs.
            request.h = true;
            controller.a.a(loadedAd, params, (com.ironsource.sdk.j.a.b_2) controller);
        } else {
            controller.a.a(controller.c,
                    controller.d, loadedAd, (com.ironsource.sdk.j.a.c_2) controller);
            request.h = true;
            controller.a.a(loadedAd, params, (com.ironsource.sdk.j.a.c_2) controller);
        }
    }

}
