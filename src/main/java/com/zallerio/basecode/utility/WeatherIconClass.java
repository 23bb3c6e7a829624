/*
 * Holds one process-wide map from six feed icon codes to display characters, built on first
 * request. Callers fetch the single instance and look codes up in the map it returns.
 */
package com.zallerio.basecode.utility;

import android.content.Context;

import java.util.HashMap;

/**
 * The feed's weather icon codes and the glyph that shows each.
 */
public class WeatherIconClass {
    private static WeatherIconClass weatherIconClass;
    private final HashMap<String, String> weatherIconMap = new HashMap<>();

    private WeatherIconClass() {
        weatherIconMap.put("clear", "\u2600");
        weatherIconMap.put("partly_cloudy", "\u26C5");
        weatherIconMap.put("cloudy", "\u2601");
        weatherIconMap.put("rain", "\u2614");
        weatherIconMap.put("snow", "\u2744");
        weatherIconMap.put("storm", "\u26A1");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WeatherIconClass getWeatherIconInstance(Context context) {
        if (weatherIconClass == null) {
            weatherIconClass = new WeatherIconClass();
        }
        return weatherIconClass;
    }

    /**
     * Returns the instance's own map, so every caller sees the same entries. Calling get with an
     * unlisted code returns null.
     */
    public HashMap<String, String> getWeatherIconMap() {
        return weatherIconMap;
    }
}
