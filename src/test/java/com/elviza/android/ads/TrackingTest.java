/*
 * Checks that saving an auction through TrackingHelper posts it to the tracking URL at once, and
 * that stored rows are deleted only after a 200 reply. The TrackingServer rule resets the
 * TrackingDb singleton before each test and records posted bodies. drain waits for queued work, so
 * the assertions see the finished post.
 */
package com.elviza.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
  private final Context context = RuntimeEnvironment.getApplication();
  @Rule
  public final TrackingServer tracking = new TrackingServer();

  @Test
  public void savedAuctionIsPostedAtOnceAndDeletedOn200() throws Exception {
    // The post runs on the work queue, so drain must follow the save, or posts could still be
    // empty.
    TrackingHelper.saveAuction(context, "a1", "no_fill", "p1", "1.5", "2", "350", "s3cret", tracking.url());
    TrackingServer.drain();

    // The body nests each auction's id and secret with a trackers array. Each tracker holds
    // measure, partner_id, pri, response_time and yield as strings, plus a timestamp.
    JSONObject payload = new JSONObject(tracking.posts.get(0));
    assertEquals("3.2.8", payload.getString("version"));
    JSONObject auction = payload.getJSONArray("auctions").getJSONObject(0);
    assertEquals("a1", auction.getString("id"));
    assertEquals("s3cret", auction.getString("secret"));
    JSONObject tracker = auction.getJSONArray("trackers").getJSONObject(0);
    assertEquals("no_fill", tracker.getString("measure"));
    assertEquals("p1", tracker.getString("partner_id"));
    assertEquals("2", tracker.getString("pri"));
    assertEquals("350", tracker.getString("response_time"));
    assertEquals("1.5", tracker.getString("yield"));
    assertTrue(tracker.has("timestamp"));
    // The 200 reply has removed the sent row.
    assertTrue(TrackingDb.getInstance(context).getAllAuctions().isEmpty());
  }

  @Test
  public void rowsStayOnOtherStatusAndGoWithTheNextSend() throws Exception {
    // With a 500 reply the row stays stored.
    tracking.status = 500;
    // Partner and priority are null here. The later payload shows that those keys are left out
    // rather than written as null.
    TrackingHelper.saveAuction(context, "a1", "no_fill", null, "1.5", null, "350", "s3cret", tracking.url());
    TrackingServer.drain();
    assertEquals(1, TrackingDb.getInstance(context).getAllAuctions().size());

    tracking.status = 200;
    TrackingHelper.saveAuction(context, "a2", "no_fill", "p2", "0.5", "1", "90", "other", tracking.url());
    TrackingServer.drain();
    // The second post carries the kept row first and the new one after it, so both go out in one
    // send before the table is emptied.
    JSONArray auctions = new JSONObject(tracking.posts.get(1)).getJSONArray("auctions");
    assertEquals(2, auctions.length());
    JSONObject kept = auctions.getJSONObject(0).getJSONArray("trackers").getJSONObject(0);
    assertFalse(kept.has("partner_id"));
    assertFalse(kept.has("pri"));
    assertEquals("other", auctions.getJSONObject(1).getString("secret"));
    assertTrue(TrackingDb.getInstance(context).getAllAuctions().isEmpty());
  }
}
