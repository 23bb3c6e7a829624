/*
 * Stand-in for Google Mobile Ads (not served by any registry): just the type that the AdMob
 * rewarded listener implements.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
  void onRewarded(RewardItem rewardItem);

  void onRewardedVideoAdClosed();

  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewardedVideoAdLeftApplication();

  void onRewardedVideoAdLoaded();

  void onRewardedVideoAdOpened();

  void onRewardedVideoCompleted();

  void onRewardedVideoStarted();
}
