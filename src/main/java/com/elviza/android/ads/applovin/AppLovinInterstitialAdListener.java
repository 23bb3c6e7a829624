/*
 * Bridges AppLovin interstitial callbacks to the mediation layer through BaseAdListener's
 * interstitial callbacks. The mediator must set the dialog, ad unit id and placement id before a
 * load finishes, because adReceived passes them to AppLovinMediator.setInterstitialAd before it
 * reports the load. On a load failure it works through the mediator's remaining related partners:
 * it records a no-fill for the current partner, switches to the next one and calls
 * loadInterstitial again, and it reports failure only when none are left. The playback callbacks
 * only log.
 */
package com.elviza.android.ads.applovin;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.elviza.android.ads.BaseAdListener;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.MediationInterstitialListener;
import com.elviza.android.ads.Partner;

class AppLovinInterstitialAdListener extends BaseAdListener implements AppLovinAdClickListener, AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdVideoPlaybackListener {
  private static final String TAG = "AppLovinInterstitial";

  private final AppLovinMediator mediator;
  private String placementId;
  private String adUnitId;
  private AppLovinInterstitialAdDialog adDialog;

  AppLovinInterstitialAdListener(AppLovinMediator mediator, Partner partner,
                             MediationInterstitialListener listener) {
    super(mediator, partner, listener);
    this.mediator = mediator;
  }

  void setAdDialog(AppLovinInterstitialAdDialog dialog){
    this.adDialog = dialog;
  }
  void setPlacementId(String placementId) {
    this.placementId = placementId;
  }
  @Override
  public void adClicked(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "AppLovin Ad Clicked..");
    onInterstitialClicked(mMediator, appLovinAd);
  }

  @Override
  public void adDisplayed(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "AppLovin Ad Displayed..");
    onInterstitialShown(mMediator,appLovinAd);
  }

  @Override
  public void adHidden(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "AppLovin Ad  Hidden..");
    onInterstitialDismissed(mMediator,appLovinAd);
  }

  @Override
  public void adReceived(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "AppLovin Ad Received..");
    // Storing the ad on the mediator first means it is ready to show by the time the load is
    // reported.
    mediator.setInterstitialAd(appLovinAd, adDialog, adUnitId, placementId);
    onInterstitialLoaded(mMediator,appLovinAd);
  }

  void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }
  @Override
  public void failedToReceiveAd(int errorCode) {
    ChocolateLogger.d(TAG, "AppLovin failed To Receive Ad.."+errorCode);
    // Map the AppLovin error code to the mediation error code
    int errorToSend;
    // AppLovin codes map as -900 to 1, -103 to 2 and 204 to 0, and any other code to 3; the mapped
    // code is used only when no partner is left to try.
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
        // The reported time is the milliseconds since mediator.startTime; for example, a start at
        // 1000 and a failure at 1250 give 250.
        mediator.sendNoFillTracker(mediator.mContext, mediator, mediator.mPartner, (int) (System.currentTimeMillis() - mediator.startTime));
        // removeFirst takes the next partner off the list, so repeated failures shrink the list
        // until the failure branch is reached.
        mediator.mPartner = mediator.getRelatedPartners().removeFirst();
        ChocolateLogger.i(TAG, "onRewardedVideoAdFailedToLoad() make another attempt for " + mPartner.getAdUnitId()
                + " ad network id: " + mediator.mPartner.getAdNetworkId());
        mediator.loadInterstitial();
      } else {
        onInterstitialFailed(mediator, null, errorToSend);
      }
    } catch (Exception ex) {
      // Any exception during the retry is reported as a failure with code 3.
      ChocolateLogger.e(TAG, "", ex);
      onInterstitialFailed(mediator, null, 3);
    }
  }

  @Override
  public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    ChocolateLogger.d(TAG, "AppLovin Video Playback Began..");
  }

  @Override
  public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
    ChocolateLogger.d(TAG, "AppLovin Video Playback Ended..");
  }
}
