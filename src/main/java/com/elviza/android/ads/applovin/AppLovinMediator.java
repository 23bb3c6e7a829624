/*
 * Loads one AppLovin ad for the current partner and shows it later. A load call sets startTime,
 * builds a fresh listener carrying the partner's ad unit and placement, and hands it to the SDK;
 * that listener then receives the load result and the display events. The loaded ad must be stored
 * here through setInterstitialAd or setRewardedAd before the matching show call, which reads the
 * stored objects. Each constructor sets only its own kind of mediation listener, so an instance
 * serves either interstitials or rewarded videos.
 */
package com.elviza.android.ads.applovin;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;
import com.elviza.android.ads.MediationInterstitialListener;
import com.elviza.android.ads.MediationRewardVideoListener;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;

import java.util.LinkedList;

/**
 * Loads and shows AppLovin interstitials and rewarded videos for the current partner. When a load
 * fails, the listener moves on to the next of the related partners.
 */
public class AppLovinMediator extends Mediator {

  /**
   * The list passed in, not a copy; getRelatedPartners hands out this same list, so changes made
   * through it are seen here.
   */
  private final LinkedList<Partner> relatedPartners;
  /**
   * Null on an instance built for rewarded videos.
   */
  private MediationInterstitialListener interstitialListener;
  /**
   * Null on an instance built for interstitials.
   */
  private MediationRewardVideoListener rewardVideoListener;

  private AppLovinAd interstitialAd;
  private AppLovinInterstitialAdDialog interstitialDialog;
  private AppLovinAd rewardedAd;
  private AppLovinIncentivizedInterstitial incentivizedAd;
  private ApplovinRewardAdListener rewardAdListener;
  /**
   * Both set methods write these, so they hold the ids of whichever ad was stored last.
   */
  private String adUnitId;
  private String placementId;

  public AppLovinMediator(Context context, Partner partner, LinkedList<Partner> relatedPartners, String auctionId,
                          String secret, String trackingUrl, MediationInterstitialListener listener) {
    super(context, partner, auctionId, secret, trackingUrl);
    this.relatedPartners = relatedPartners;
    this.interstitialListener = listener;
  }

  public AppLovinMediator(Context context, Partner partner, LinkedList<Partner> relatedPartners, String auctionId,
                          String secret, String trackingUrl, MediationRewardVideoListener listener) {
    super(context, partner, auctionId, secret, trackingUrl);
    this.relatedPartners = relatedPartners;
    this.rewardVideoListener = listener;
  }

  LinkedList<Partner> getRelatedPartners() {
    return relatedPartners;
  }

  public void loadInterstitial() {
    // Restarts the clock that getResponseTime measures from.
    startTime = System.currentTimeMillis();
    AppLovinSdk sdk = AppLovinSdk.getInstance(mContext);
    // One listener acts as display, click and video playback listener, and it also receives the
    // load result below.
    AppLovinInterstitialAdListener listener = new AppLovinInterstitialAdListener(this, mPartner, interstitialListener);
    AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, mContext);
    dialog.setAdDisplayListener(listener);
    dialog.setAdClickListener(listener);
    dialog.setAdVideoPlaybackListener(listener);
    // The listener is given the dialog and ids before the load starts, so they are in place when
    // the load answers.
    listener.setAdDialog(dialog);
    listener.setAdUnitId(mPartner.getAdUnitId());
    listener.setPlacementId(mPartner.getPlacementId());
    // The partner's ad unit id is used as the AppLovin zone id.
    sdk.getAdService().loadNextAdForZoneId(mPartner.getAdUnitId(), listener);
  }

  public void loadRewardedVideo() {
    startTime = System.currentTimeMillis();
    // A new incentivized interstitial is made for each load, bound to the partner's ad unit id.
    AppLovinIncentivizedInterstitial incentivized =
        AppLovinIncentivizedInterstitial.create(mPartner.getAdUnitId(), AppLovinSdk.getInstance(mContext));
    ApplovinRewardAdListener listener = new ApplovinRewardAdListener(this, mPartner, rewardVideoListener);
    listener.setIncentivizedAd(incentivized);
    listener.setAdUnitId(mPartner.getAdUnitId());
    listener.setPlacementId(mPartner.getPlacementId());
    // The preload reports success or failure to the listener.
    incentivized.preload(listener);
  }

  void setInterstitialAd(AppLovinAd ad, AppLovinInterstitialAdDialog dialog, String adUnitId, String placementId) {
    this.interstitialAd = ad;
    this.interstitialDialog = dialog;
    this.adUnitId = adUnitId;
    this.placementId = placementId;
  }

  void setRewardedAd(AppLovinAd ad, AppLovinIncentivizedInterstitial incentivized, ApplovinRewardAdListener listener,
                     String adUnitId, String placementId) {
    this.rewardedAd = ad;
    this.incentivizedAd = incentivized;
    this.rewardAdListener = listener;
    this.adUnitId = adUnitId;
    this.placementId = placementId;
  }

  /**
   * Shows the loaded interstitial; its dialog reports to the listener that loaded it.
   */
  public void showInterstitial() {
    // Needs setInterstitialAd first; until then the dialog is null and this throws a
    // NullPointerException.
    interstitialDialog.showAndRender(interstitialAd);
  }

  /**
   * Shows the loaded rewarded video through the listener that loaded it.
   */
  public void showRewardedVideo() {
    // The same listener fills all four callback roles; needs setRewardedAd first.
    incentivizedAd.show(mContext, rewardAdListener, rewardAdListener, rewardAdListener, rewardAdListener);
  }
}
