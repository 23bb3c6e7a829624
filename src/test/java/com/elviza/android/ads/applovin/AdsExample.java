/*
 * Drives one AppLovin mediation round against the loopback tracking URL. It builds a mediator from
 * a primary partner, one related partner, an auction id, a secret and the tracking URL. It then
 * loads and shows an interstitial and drains the work queue. Finally it prints the listener's
 * recorded events and the tracking bodies that were posted.
 */
package com.elviza.android.ads.applovin;

import com.elviza.android.ads.MediationInterstitialListener;
import com.elviza.android.ads.Partner;
import com.elviza.android.ads.TrackingServer;

import java.util.LinkedList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example (not part of the suite): mvn -B test -Dtest=AdsExample */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
  @Rule
  public final TrackingServer tracking = new TrackingServer();

  @Test
  public void run() throws Exception {
    RecordingListener listener = new RecordingListener();
    LinkedList<Partner> related = new LinkedList<>();
    related.add(new Partner("p2", "applovin", "zone-2", "main", 0.8, 2));
    AppLovinMediator mediator = new AppLovinMediator(RuntimeEnvironment.getApplication(),
        new Partner("p1", "applovin", "nofill-zone-1", "main", 1.2, 1), related, "auction-42", "s3cret",
        tracking.url(), (MediationInterstitialListener) listener);
    mediator.loadInterstitial();
    mediator.showInterstitial();
    // Waits for the tracking work queued by load and show, so the printed posts include it.
    TrackingServer.drain();
    System.out.println("callbacks: " + listener.events);
    System.out.println("tracking POST: " + tracking.posts);
  }
}
