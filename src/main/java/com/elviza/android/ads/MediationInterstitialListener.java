package com.elviza.android.ads;

/**
 * The caller's listener for one interstitial; ad is the network's ad object, or null on failure.
 */
public interface MediationInterstitialListener {
  void onInterstitialLoaded(Mediator mediator, Object ad);

  void onInterstitialShown(Mediator mediator, Object ad);

  void onInterstitialClicked(Mediator mediator, Object ad);

  void onInterstitialDismissed(Mediator mediator, Object ad);

  void onInterstitialFailed(Mediator mediator, Object ad, int errorCode);
}
