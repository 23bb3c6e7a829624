/*
 * Calls fifteen listener callbacks, seven interstitial and eight rewarded. It expects exactly one
 * log line per call under the AdmobMediator tag.
 */
package com.elviza.android.ads.admob;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobListenersTest {
  @Test
  public void everyCallbackIsLogged() {
    AdmobInterstitialAdListener interstitial = new AdmobInterstitialAdListener();
    interstitial.onAdClicked();
    interstitial.onAdClosed();
    interstitial.onAdFailedToLoad(3);
    interstitial.onAdImpression();
    interstitial.onAdLeftApplication();
    interstitial.onAdLoaded();
    interstitial.onAdOpened();
    AdmobRewardedAdListener rewarded = new AdmobRewardedAdListener();
    // The reward is passed as null, so this callback must log without reading it for the count to
    // reach 15.
    rewarded.onRewarded(null);
    rewarded.onRewardedVideoAdClosed();
    rewarded.onRewardedVideoAdFailedToLoad(3);
    rewarded.onRewardedVideoAdLeftApplication();
    rewarded.onRewardedVideoAdLoaded();
    rewarded.onRewardedVideoAdOpened();
    rewarded.onRewardedVideoCompleted();
    rewarded.onRewardedVideoStarted();
    // The count of 15 is seven interstitial calls plus eight rewarded ones. A callback that logs
    // twice or not at all changes the total.
    assertEquals(15, ShadowLog.getLogsForTag("AdmobMediator").size());
  }
}
