// Stand-in for the Pangle SDK (not served), public API as called: one ad request.
package com.bytedance.sdk.openadsdk;

/**
 * Setters other than code id and ad count ignore their argument in this stub, unlike Pangle's.
 */
public class AdSlot {
    private String codeId;
    private int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String id) { slot.codeId = id; return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public AdSlot build() { return slot; }
    }
}
