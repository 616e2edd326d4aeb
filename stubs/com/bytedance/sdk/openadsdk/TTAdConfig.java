// Stand-in for the Pangle SDK (not served), public API as called: SDK settings.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) { this.appId = appId; }

    public static class Builder {
        private String appId;

        public Builder appId(String id) { appId = id; return this; }

        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
