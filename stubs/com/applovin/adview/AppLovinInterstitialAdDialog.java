/*
 * Stand-in for the AppLovin SDK (not served by any registry): only what the ad mediation library calls.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public interface AppLovinInterstitialAdDialog {
  void setAdDisplayListener(AppLovinAdDisplayListener listener);

  void setAdClickListener(AppLovinAdClickListener listener);

  void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener);

  void showAndRender(AppLovinAd ad);
}
