// Plain stand-in for the ad SDK's config (com.bytedance.sdk.openadsdk): holds the app id only.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
