/*
 * Stand-in for Google Analytics (not served by any registry): keeps every hit it was sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
  private final List<Map<String, String>> sentHits = new ArrayList<>();

  public synchronized void send(Map<String, String> hit) {
    sentHits.add(hit);
  }

  public synchronized List<Map<String, String>> getSentHits() {
    return new ArrayList<>(sentHits);
  }
}
