// Stand-in for the Pangle SDK (not served), public API as called: makes the ad requester.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }
}
