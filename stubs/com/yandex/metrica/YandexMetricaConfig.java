/* Stand-in for the AppMetrica analytics SDK's configuration. */
package com.yandex.metrica;

public class YandexMetricaConfig {

    public final String apiKey;
    public final boolean crashReporting;

    YandexMetricaConfig(String apiKey, boolean crashReporting) {
        this.apiKey = apiKey;
        this.crashReporting = crashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        String apiKey;
        boolean crashReporting = true;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey, crashReporting);
        }
    }
}
