// Stand-in for the Pangle SDK (not served), public API as called: SDK entry; every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public static void init(Context context, TTAdConfig adConfig) {}

    public static TTAdManager getAdManager() { return MANAGER; }
}
