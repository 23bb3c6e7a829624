/*
 * Stand-in for the AppLovin SDK (not served by any registry): only what the ad mediation library calls.
 */
package com.applovin.sdk;

public interface AppLovinAd {
  AppLovinAdType getType();
}
