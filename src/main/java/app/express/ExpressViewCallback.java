/*
 * Takes EmptyView callbacks for one ExpressAd and turns them into show and duration events passed
 * to e_2. a(View) opens an interval in expressAd.showTime, passes the show with the dynamic show
 * type and price, and notifies the express listener. a(boolean) and b() close an open interval and
 * pass its length. The interval lives on the ExpressAd, so every callback attached to that ad
 * shares it.
 */
package app.express;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.event.e_2;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.l.b_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.model.AdInfo;
import app.util.AdConfigHolder;

public class ExpressViewCallback implements EmptyView.a_2 {

    public final AdInfo adInfo;
    public final ExpressAd expressAd;

    public ExpressViewCallback(ExpressAd expressAd, AdInfo imp) {
        this.expressAd = expressAd;
        this.adInfo = imp;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(boolean isVisible) {
        // On hide of an open interval, the elapsed milliseconds are reported as a string and the interval is closed.
        // For example, shown at 1000 and hidden at 4500 reports "3500".
        if(!isVisible) {
            if (expressAd.showTime > 0) {
                String params = System.currentTimeMillis() - expressAd.showTime + "";
                e_2.a(params, adInfo, expressAd.interactionTag);
            }
            expressAd.showTime = 0L;
        } else {
            expressAd.showTime = System.currentTimeMillis();
        }
    }

    @Override
    public void b() {
        // Unlike a(false), this resets showTime only when an interval was open; both end the same
        // way, because a closed interval already holds 0.
        if (expressAd.showTime > 0) {
            String params = System.currentTimeMillis() - expressAd.showTime + "";
            e_2.a(params, adInfo, expressAd.interactionTag);
            expressAd.showTime = 0L;
        }
    }

    @Override
    public void a(View view) {
        // Opening a new interval overwrites any open one without reporting it.
        expressAd.showTime = System.currentTimeMillis();

        Map<String, Object> map = new HashMap<>();
        // Without an express view the map is sent empty.
        if (null != expressAd.expressView) {
            map.put("dynamic_show_type", expressAd.expressView.getDynamicShowType());
        }
        e_2.a(expressAd.context, adInfo, expressAd.interactionTag, map, expressAd.price);

        if (expressAd.expressInteractionListener != null) {
            expressAd.expressInteractionListener.onAdShow(view, adInfo.interactionType);
        }
        if(adInfo.isVideoAd) {
            ExecutorService executor = b_2.a;
        }
        // firstShown turns from false to true on the first show only, so this block runs once per
        // ad.
        if(!expressAd.firstShown.getAndSet(true)) {
            if(expressAd.expressView != null && expressAd.expressView.getWebView() != null) {
                Context context = expressAd.context;
                AdInfo imp = expressAd.adInfo;
                String tag = expressAd.interactionTag;
                expressAd.expressView.getWebView().getWebView();
                float value = AdConfigHolder.value;
            }
        }
        if (expressAd.expressView != null) {
            expressAd.expressView.p();
            expressAd.expressView.n();
        }
    }
}
