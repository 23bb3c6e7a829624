/*
 * Bridges AppLovin rewarded-video callbacks to the mediation layer through BaseAdListener's
 * rewarded-video callbacks. Before a load finishes, the mediator must set the incentivized ad, ad
 * unit id and placement id, because adReceived hands them, with this listener, to
 * AppLovinMediator.setRewardedAd before it reports the load. On a load failure it records a
 * no-fill for the current partner, moves to the next related partner and calls loadRewardedVideo
 * again, and it reports failure only once the list is empty. Completion is reported only for a
 * fully watched video; clicks and reward callbacks are only logged.
 */
package com.elviza.android.ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.elviza.android.ads.BaseAdListener;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.MediationRewardVideoListener;
import com.elviza.android.ads.Partner;

import java.util.Map;

class ApplovinRewardAdListener extends BaseAdListener implements AppLovinAdRewardListener,AppLovinAdLoadListener,AppLovinAdVideoPlaybackListener,AppLovinAdDisplayListener,AppLovinAdClickListener {
  private static final String TAG = "AppLovinRewarded";

  private final AppLovinMediator mediator;
  private String placementId;
  private String adUnitId;
  private AppLovinIncentivizedInterstitial incentivizedAd;

  ApplovinRewardAdListener(AppLovinMediator mediator, Partner partner,
                             MediationRewardVideoListener listener) {
    super(mediator, partner, listener);
    this.mediator = mediator;
  }

  void setIncentivizedAd(AppLovinIncentivizedInterstitial dialog){
    this.incentivizedAd = dialog;
  }
  void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  @Override
  public void adClicked(AppLovinAd appLovinAd) {
    // Clicks are only logged and are not forwarded to the mediation listener.
    ChocolateLogger.d(TAG, "Rewarded video ad clicked."+appLovinAd.getType().getLabel());
  }

  @Override
  public void adDisplayed(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "Rewarded video ad displayed.");
    onRewardedVideoShown(mMediator,appLovinAd);
  }

  @Override
  public void adHidden(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "Rewarded video ad hidden.");
    // A failure in the dismiss callback is logged and not thrown back into AppLovin's callback.
    try {
      onRewardedVideoDismissed(mMediator,appLovinAd);
    } catch (Throwable t) {
      ChocolateLogger.e(TAG, "adHidden failed: " + t);
    }
  }

  @Override
  public void adReceived(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "Rewarded video loaded.");
    // Storing the ad, the incentivized ad and this listener on the mediator first means it can
    // show the ad by the time the load is reported.
    mediator.setRewardedAd(appLovinAd, incentivizedAd, this, adUnitId, placementId);
    onRewardedVideoLoaded(mediator,appLovinAd);
  }

  void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override
  public void failedToReceiveAd(int errorCode) {
    ChocolateLogger.d(TAG, "Rewarded video failed."+errorCode);
    // Map the AppLovin error code to the mediation error code
    int errorToSend;
    // AppLovin codes map as -900 to 1, -103 to 2 and 204 to 0, and any other code to 3; the mapped
    // code is sent only when no related partner remains.
    switch (errorCode){
      case -900:
        errorToSend = 1;
        break;
      case -103:
        errorToSend = 2;
        break;
      case 204:
        errorToSend = 0;
        break;
      default:
        errorToSend = 3;
    }
    try {
      if (mediator.getRelatedPartners().size() > 0) {
        ChocolateLogger.i(TAG, "failedToReceiveAd() sent no-fill for " + mediator.mPartner.getAdUnitId() + " ad network id: " + mediator.mPartner.getAdNetworkId());
        // The elapsed time is the milliseconds since mediator.startTime; a start at 1000 and a
        // failure at 1250 report 250.
        mediator.sendNoFillTracker(mediator.mContext, mediator, mediator.mPartner, (int) (System.currentTimeMillis() - mediator.startTime));
        // removeFirst takes the next partner off the list, so each further failure tries one
        // partner fewer until the failure branch is reached.
        mediator.mPartner = mediator.getRelatedPartners().removeFirst();
        ChocolateLogger.i(TAG, "onRewardedVideoAdFailedToLoad() make another attempt for " + mPartner.getAdUnitId()
                + " ad network id: " + mediator.mPartner.getAdNetworkId());
        mediator.loadRewardedVideo();
      } else {
        onRewardedVideoFailed(mediator, null, errorToSend);
      }
    } catch (Exception ex) {
      // Any exception during the retry is reported as a failure with code 3.
      ChocolateLogger.e(TAG, "", ex);
      onRewardedVideoFailed(mediator, null, 3);
    }
  }

  @Override
  public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "Rewarded video user declined to view ad.");
  }

  @Override
  public void userOverQuota(AppLovinAd appLovinAd, Map map) {
    ChocolateLogger.d(TAG, "Rewarded video user over quota.");
  }

  @Override
  public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
    ChocolateLogger.d(TAG, "Rewarded video user reward rejected.");
  }

  @Override
  public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
    // The amount and currency are read from the map by key and only logged; no reward is passed on
    // from here.
    String rewardAmount = (String) map.get("amount");
    String rewardCurrency = (String) map.get("currency");
    ChocolateLogger.d(TAG, "Reward for Applovin Ad Amount is..."+rewardAmount+"...name of reward..."+rewardCurrency);
  }

  @Override
  public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
    ChocolateLogger.d(TAG, "Rewarded video user validation request failed with error code..."+errorCode);
  }

  @Override
  public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "Rewarded video playback Began.");
  }

  @Override
  public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
    ChocolateLogger.d(TAG, "Rewarded video playback ended and full played "+fullyWatched);
    // A partial view, where fullyWatched is false, reports no completion.
    if(fullyWatched){
      onRewardedVideoCompleted(mMediator,appLovinAd);
    }
  }
}
