/*
 * Stand-in for Google Mobile Ads (not served by any registry): just the type that the AdMob
 * listeners extend.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdClicked() {
  }

  public void onAdClosed() {
  }

  public void onAdImpression() {
  }

  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }
}
