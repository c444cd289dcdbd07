/* Stand-in for the AppMetrica analytics SDK: keeps what was reported and sends nothing. */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class YandexMetrica {

    public static YandexMetricaConfig config;
    public static final List<String> events = new ArrayList<>();
    public static final List<Revenue> revenues = new ArrayList<>();

    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
    }

    /**
     * Empty in this stub, whereas AppMetrica starts tracking activity lifecycles for session
     * reporting.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String name, String json) {
        events.add(name + " " + json);
    }

    public static void reportRevenue(Revenue revenue) {
        revenues.add(revenue);
    }
}
