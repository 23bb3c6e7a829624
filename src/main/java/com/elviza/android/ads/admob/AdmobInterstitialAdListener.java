/*
 * Logs each AdMob interstitial lifecycle callback under the AdmobMediator tag and does nothing
 * else, keeping no state and passing no result on to mediation code.
 */
package com.elviza.android.ads.admob;

import com.elviza.android.ads.ChocolateLogger;
import com.google.android.gms.ads.AdListener;

class AdmobInterstitialAdListener extends AdListener {
  private static final String TAG = "AdmobMediator";

  public AdmobInterstitialAdListener() {
  }

  @Override
  public void onAdClicked() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdClicked()");
  }

  @Override
  public void onAdClosed() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdClosed()");
  }

  /**
   * The error code is dropped; only the event name is logged.
   */
  public void onAdFailedToLoad(int errorCode) {
    ChocolateLogger.d(TAG, "nativePrefech() onAdFailedToLoad()");
  }

  @Override
  public void onAdImpression() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdImpression()");
  }

  public void onAdLeftApplication() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdLeftApplication()");
  }

  @Override
  public void onAdLoaded() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdLoaded()");
  }

  @Override
  public void onAdOpened() {
    ChocolateLogger.d(TAG, "nativePrefech() onAdOpened()");
  }
}
