package com.elviza.android.ads;

public class LVDOConstants {

  private LVDOConstants() {

  }

  /**
   * An ad's state in an auction; its value is the measure sent to the tracking URL.
   */
  public enum LVDOAdStatus {
    WON("won"),
    NO_FILL("no_fill");

    private final String value;

    LVDOAdStatus(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }
}
