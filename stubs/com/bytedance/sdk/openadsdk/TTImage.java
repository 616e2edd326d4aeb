// Stand-in for the Pangle SDK (not served), public API as called: an image of an ad.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final int width;
    private final int height;
    private final String imageUrl;

    public TTImage(int width, int height, String url) {
        this.width = width;
        this.height = height;
        this.imageUrl = url;
    }

    public String getImageUrl() { return imageUrl; }

    public boolean isValid() { return width > 0 && height > 0 && imageUrl != null && !imageUrl.isEmpty(); }
}
