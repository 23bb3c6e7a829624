/*
 * Stand-in for the AppLovin SDK (not served by any registry). Showing an ad plays it at once:
 * displayed, clicked, playback began, playback ended fully watched, hidden.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

  /**
   * The context is unused in this stub, whereas the AppLovin SDK uses it to present the
   * interstitial.
   */
  public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
    return new AppLovinInterstitialAdDialog() {
      private AppLovinAdDisplayListener displayListener;
      private AppLovinAdClickListener clickListener;
      private AppLovinAdVideoPlaybackListener playbackListener;

      @Override
      public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
      }

      @Override
      public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
      }

      @Override
      public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        playbackListener = listener;
      }

      @Override
      public void showAndRender(AppLovinAd ad) {
        displayListener.adDisplayed(ad);
        clickListener.adClicked(ad);
        playbackListener.videoPlaybackBegan(ad);
        playbackListener.videoPlaybackEnded(ad, 100, true);
        displayListener.adHidden(ad);
      }
    };
  }
}
