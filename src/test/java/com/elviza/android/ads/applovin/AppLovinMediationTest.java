/*
 * Drives AppLovinMediator through loading, fallback and showing. One RecordingListener catches
 * what reaches the caller, and a TrackingServer rule catches the tracking posts. Each mediator
 * gets a primary partner plus related partners built from zone names. The tests expect zones named
 * nofill-… to return no ad and other zones to load one. On no fill the mediator is expected to
 * move to the next related partner, replacing mPartner and using up the related list, and to post
 * one no_fill tracker per failed partner. Ad listener classes are also built directly on a
 * mediator to feed it SDK callbacks by hand.
 */
package com.elviza.android.ads.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elviza.android.ads.MediationInterstitialListener;
import com.elviza.android.ads.MediationRewardVideoListener;
import com.elviza.android.ads.Partner;
import com.elviza.android.ads.TrackingServer;

import java.util.Arrays;
import java.util.LinkedList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLovinMediationTest {
  /**
   * JUnit makes a new test instance for each method, so events start empty in every test.
   */
  private final RecordingListener listener = new RecordingListener();
  @Rule
  public final TrackingServer tracking = new TrackingServer();

  /**
   * The zone serves as the ad unit id and, prefixed, as the partner id: partner("nofill-a") has id
   * "p-nofill-a", which the tracker assertions check.
   */
  private static Partner partner(String zone) {
    return new Partner("p-" + zone, "applovin", zone, "placement", 1.5, 2);
  }

  /**
   * Keeps the given order, which is the fallback order the no-fill test checks.
   */
  private LinkedList<Partner> related(String... zones) {
    LinkedList<Partner> partners = new LinkedList<>();
    for (String zone : zones) {
      partners.add(partner(zone));
    }
    return partners;
  }

  /**
   * The cast picks which listener interface the mediator receives, since RecordingListener
   * implements both.
   */
  private AppLovinMediator interstitial(String zone, String... relatedZones) {
    return new AppLovinMediator(RuntimeEnvironment.getApplication(), partner(zone), related(relatedZones), "auction-1",
        "s3cret", tracking.url(), (MediationInterstitialListener) listener);
  }

  private AppLovinMediator rewarded(String zone, String... relatedZones) {
    return new AppLovinMediator(RuntimeEnvironment.getApplication(), partner(zone), related(relatedZones), "auction-1",
        "s3cret", tracking.url(), (MediationRewardVideoListener) listener);
  }

  @Test
  public void interstitialLoadsThenShows() {
    AppLovinMediator mediator = interstitial("zone-a");
    mediator.loadInterstitial();
    assertEquals(Arrays.asList("loaded"), listener.events);
    // The interstitial dialog fires display, click, playback and hide in this one call, so the
    // three remaining events exist when it returns.
    mediator.showInterstitial();
    assertEquals(Arrays.asList("loaded", "shown", "clicked", "dismissed"), listener.events);
  }

  @Test
  public void noFillTriesEachRelatedPartnerOnceAndTracksIt() throws Exception {
    AppLovinMediator mediator = interstitial("nofill-a", "nofill-b", "zone-c");
    // nofill-a and nofill-b fail in turn before zone-c fills, leaving zone-c as mPartner and no
    // related partner to try.
    mediator.loadInterstitial();
    assertEquals(Arrays.asList("loaded"), listener.events);
    assertEquals("zone-c", mediator.mPartner.getAdUnitId());
    assertTrue(mediator.getRelatedPartners().isEmpty());

    // Posts are counted only after drain. The two expected are the no_fill trackers of the two
    // failed partners, in failure order; the fill from zone-c adds none.
    TrackingServer.drain();
    assertEquals(2, tracking.posts.size());
    for (int i = 0; i < 2; i++) {
      JSONObject auction = new JSONObject(tracking.posts.get(i)).getJSONArray("auctions").getJSONObject(0);
      assertEquals("auction-1", auction.getString("id"));
      JSONObject tracker = auction.getJSONArray("trackers").getJSONObject(0);
      assertEquals("no_fill", tracker.getString("measure"));
      assertEquals(i == 0 ? "p-nofill-a" : "p-nofill-b", tracker.getString("partner_id"));
    }
  }

  @Test
  public void failureWithNoPartnersLeftReachesCallerWithMappedCode() {
    AppLovinMediator mediator = interstitial("nofill-a", "nofill-b");
    mediator.loadInterstitial();
    // Built by hand on the mediator after its load has used up both partners.
    AppLovinInterstitialAdListener adListener = new AppLovinInterstitialAdListener(mediator, mediator.mPartner, listener);
    // With no related partner left, each failure reaches the caller with a mapped code: -900 gives
    // 1, -103 gives 2 and -1 gives 3. The leading "failed 0" came from the load itself.
    adListener.failedToReceiveAd(-900);
    adListener.failedToReceiveAd(-103);
    adListener.failedToReceiveAd(-1);
    assertEquals(Arrays.asList("failed 0", "failed 1", "failed 2", "failed 3"), listener.events);
  }

  @Test
  public void rewardedVideoFallsBackThenShowsAndCompletes() {
    AppLovinMediator mediator = rewarded("nofill-a", "zone-b");
    mediator.loadRewardedVideo();
    assertEquals("zone-b", mediator.mPartner.getAdUnitId());
    mediator.showRewardedVideo();
    // There is no "clicked" although the ad reports a click, because RecordingListener has no
    // rewarded click callback to record it.
    assertEquals(Arrays.asList("loaded", "shown", "completed", "dismissed"), listener.events);
  }

  @Test
  public void rewardedVideoCompletesOnlyWhenFullyWatched() {
    AppLovinMediator mediator = rewarded("zone-a");
    ApplovinRewardAdListener adListener = new ApplovinRewardAdListener(mediator, mediator.mPartner, listener);
    // Sixty percent watched and not fully watched gives no completion. No load is needed, since
    // the listener is driven directly.
    adListener.videoPlaybackEnded(null, 60, false);
    assertTrue(listener.events.isEmpty());
    adListener.videoPlaybackEnded(null, 100, true);
    assertEquals(Arrays.asList("completed"), listener.events);
  }
}
