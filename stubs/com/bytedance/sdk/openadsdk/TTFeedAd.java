// Stand-in for the Pangle SDK (not served), public API as called: a feed (native) ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
