// Stand-in for the IronSource SDK (not served): banner size.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");
    private final String description;

    private ISBannerSize(String description) { this.description = description; }
}
