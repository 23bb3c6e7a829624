/*
 * Stand-in for the AppLovin SDK (not served by any registry). Preloading follows the ad service's
 * rule; showing plays the preloaded ad at once: displayed, clicked, playback began, reward
 * verified (one "coin"), playback ended fully watched, hidden.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial {
  private final String zoneId;
  private final AppLovinSdk sdk;
  private AppLovinAd ad;

  private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
    this.zoneId = zoneId;
    this.sdk = sdk;
  }

  public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
    return new AppLovinIncentivizedInterstitial(zoneId, sdk);
  }

  public void preload(final AppLovinAdLoadListener listener) {
    sdk.getAdService().load(zoneId, AppLovinAdType.INCENTIVIZED, new AppLovinAdLoadListener() {
      @Override
      public void adReceived(AppLovinAd received) {
        ad = received;
        listener.adReceived(received);
      }

      @Override
      public void failedToReceiveAd(int errorCode) {
        listener.failedToReceiveAd(errorCode);
      }
    });
  }

  /**
   * The context is ignored and nothing is put on screen in this stub, unlike the AppLovin SDK,
   * which uses the context to present the ad.
   */
  public void show(Context context, AppLovinAdRewardListener rewardListener,
                   AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener,
                   AppLovinAdClickListener clickListener) {
    displayListener.adDisplayed(ad);
    clickListener.adClicked(ad);
    playbackListener.videoPlaybackBegan(ad);
    Map<String, String> reward = new HashMap<>();
    reward.put("amount", "1");
    reward.put("currency", "coin");
    rewardListener.userRewardVerified(ad, reward);
    playbackListener.videoPlaybackEnded(ad, 100, true);
    displayListener.adHidden(ad);
  }
}
