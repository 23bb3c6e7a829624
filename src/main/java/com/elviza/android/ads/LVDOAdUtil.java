package com.elviza.android.ads;

class LVDOAdUtil {

  private LVDOAdUtil() {

  }

  /**
   * Milliseconds since the epoch, as text.
   */
  static String getTimestamp() {
    return String.valueOf(System.currentTimeMillis());
  }
}
