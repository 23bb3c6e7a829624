/*
 * Stand-in for the AppLovin SDK (not served by any registry): only what the ad mediation library calls.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  private static final AppLovinSdk INSTANCE = new AppLovinSdk();

  private final AppLovinAdService adService = new AppLovinAdService();

  public static AppLovinSdk getInstance(Context context) {
    return INSTANCE;
  }

  public AppLovinAdService getAdService() {
    return adService;
  }
}
