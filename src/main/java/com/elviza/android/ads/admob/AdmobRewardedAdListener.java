/*
 * Logs each AdMob rewarded-video callback, the reward included, under the AdmobMediator tag; none
 * of the callbacks keep state or pass results on to mediation code.
 */
package com.elviza.android.ads.admob;

import com.elviza.android.ads.ChocolateLogger;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class AdmobRewardedAdListener implements RewardedVideoAdListener {
  private static final String TAG = "AdmobMediator";

  @Override
  public void onRewarded(RewardItem rewardItem) {
    ChocolateLogger.d(TAG, "nativePrefech() onRewarded()");
  }

  @Override
  public void onRewardedVideoAdClosed() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoAdClosed()");
  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoAdFailedToLoad()");
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoAdLeftApplication()");
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoAdLoaded()");
  }

  @Override
  public void onRewardedVideoAdOpened() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoAdOpened()");
  }

  @Override
  public void onRewardedVideoCompleted() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoCompleted()");
  }

  @Override
  public void onRewardedVideoStarted() {
    ChocolateLogger.d(TAG, "nativePrefech() onRewardedVideoStarted()");
  }
}
