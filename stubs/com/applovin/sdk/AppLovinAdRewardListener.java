/*
 * Stand-in for the AppLovin SDK (not served by any registry): only what the ad mediation library calls.
 */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
  void userRewardVerified(AppLovinAd ad, Map response);
  void userOverQuota(AppLovinAd ad, Map response);
  void userRewardRejected(AppLovinAd ad, Map response);
  void validationRequestFailed(AppLovinAd ad, int errorCode);
  void userDeclinedToViewAd(AppLovinAd ad);
}
