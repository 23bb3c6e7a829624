/*
 * Forwards ad events from a network's listener subclass to the caller's mediation listener, one
 * method per event, passing the mediator, ad and error code through unchanged. Each constructor
 * sets just one of the two mediation listeners and leaves the other null. An instance built for
 * interstitials may therefore only raise interstitial events, and one built for rewarded videos
 * only rewarded video events; raising the other kind throws a NullPointerException.
 */
package com.elviza.android.ads;

/**
 * Base of the ad networks' listeners: each on... call forwards to the caller's mediation listener.
 */
public class BaseAdListener {

  /**
   * The mediator and partner of the load, kept for subclasses; the forwarding methods pass on the
   * mediator given in each call instead.
   */
  protected final Mediator mMediator;
  protected final Partner mPartner;
  /**
   * Null when the rewarded video constructor was used.
   */
  private MediationInterstitialListener interstitialListener;
  /**
   * Null when the interstitial constructor was used.
   */
  private MediationRewardVideoListener rewardVideoListener;

  protected BaseAdListener(Mediator mediator, Partner partner, MediationInterstitialListener listener) {
    this.mMediator = mediator;
    this.mPartner = partner;
    this.interstitialListener = listener;
  }

  protected BaseAdListener(Mediator mediator, Partner partner, MediationRewardVideoListener listener) {
    this.mMediator = mediator;
    this.mPartner = partner;
    this.rewardVideoListener = listener;
  }

  protected void onInterstitialLoaded(Mediator mediator, Object ad) {
    interstitialListener.onInterstitialLoaded(mediator, ad);
  }

  protected void onInterstitialShown(Mediator mediator, Object ad) {
    interstitialListener.onInterstitialShown(mediator, ad);
  }

  protected void onInterstitialClicked(Mediator mediator, Object ad) {
    interstitialListener.onInterstitialClicked(mediator, ad);
  }

  protected void onInterstitialDismissed(Mediator mediator, Object ad) {
    interstitialListener.onInterstitialDismissed(mediator, ad);
  }

  /**
   * errorCode is passed on unchanged, with no mapping.
   */
  protected void onInterstitialFailed(Mediator mediator, Object ad, int errorCode) {
    interstitialListener.onInterstitialFailed(mediator, ad, errorCode);
  }

  protected void onRewardedVideoLoaded(Mediator mediator, Object ad) {
    rewardVideoListener.onRewardedVideoLoaded(mediator, ad);
  }

  protected void onRewardedVideoShown(Mediator mediator, Object ad) {
    rewardVideoListener.onRewardedVideoShown(mediator, ad);
  }

  protected void onRewardedVideoCompleted(Mediator mediator, Object ad) {
    rewardVideoListener.onRewardedVideoCompleted(mediator, ad);
  }

  protected void onRewardedVideoDismissed(Mediator mediator, Object ad) {
    rewardVideoListener.onRewardedVideoDismissed(mediator, ad);
  }

  protected void onRewardedVideoFailed(Mediator mediator, Object ad, int errorCode) {
    rewardVideoListener.onRewardedVideoFailed(mediator, ad, errorCode);
  }
}
