/*
 * Stand-in for the AppLovin SDK (not served by any registry). The rule of this stand-in: a zone
 * whose id starts with "nofill" answers no fill (error 204); every other zone delivers an ad at once.
 */
package com.applovin.sdk;

public class AppLovinAdService {
  public static final int NO_FILL = 204;

  public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
    load(zoneId, AppLovinAdType.REGULAR, listener);
  }

  public void load(String zoneId, final AppLovinAdType type, AppLovinAdLoadListener listener) {
    if (zoneId.startsWith("nofill")) {
      listener.failedToReceiveAd(NO_FILL);
    } else {
      listener.adReceived(new AppLovinAd() {
        @Override
        public AppLovinAdType getType() {
          return type;
        }
      });
    }
  }
}
