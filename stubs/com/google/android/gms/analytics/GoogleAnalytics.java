/*
 * Stand-in for Google Analytics (not served by any registry): it hands out one Tracker per
 * tracking id, which keeps what it was sent instead of sending it.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalytics {
  private static GoogleAnalytics instance;

  private final Map<String, Tracker> trackers = new HashMap<>();

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  public synchronized Tracker newTracker(String trackingId) {
    return trackers.computeIfAbsent(trackingId, id -> new Tracker());
  }
}
