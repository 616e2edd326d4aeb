// Stand-in for AdMob 20+ API (play-services-ads 19.0.1 is served and lacks it): a load failure.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    /** What every stand-in load answers. */
    public static LoadAdError noFill() { return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"); }
}
