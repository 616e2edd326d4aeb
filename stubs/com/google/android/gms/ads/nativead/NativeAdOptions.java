// Stand-in for AdMob 20+ API (play-services-ads 19.0.1 is served and lacks it): native ad options.
package com.google.android.gms.ads.nativead;

/**
 * Options have no getters, unlike AdMob's, whose values can be read back.
 */
public final class NativeAdOptions {
    private final boolean customMuteThisAdRequested;
    private final int adChoicesPlacement;

    private NativeAdOptions(Builder b) {
        customMuteThisAdRequested = b.customMute;
        adChoicesPlacement = b.placement;
    }

    public static final class Builder {
        private boolean customMute;
        private int placement = 1;

        public Builder setRequestCustomMuteThisAd(boolean request) { customMute = request; return this; }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) { placement = adChoicesPlacement; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
