/*
 * Stand-in for the AppLovin SDK (not served by any registry): only what the ad mediation library calls.
 */
package com.applovin.sdk;

public class AppLovinAdType {
  public static final AppLovinAdType REGULAR = new AppLovinAdType("REGULAR");
  public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType("VIDEOA");

  private final String label;

  private AppLovinAdType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
