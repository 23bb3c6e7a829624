/*
 * Records ad-auction results as tracker items in TrackingDb and uploads every stored auction as
 * one JSON payload to a tracking URL. The entry points build an AuctionItem from a mediator, a
 * partner or raw strings, then hand it to a task on WorkQueueManager, so storage and network I/O
 * run off the caller's thread. Each task locks the object returned by
 * TrackingDb.getInstance(context), so storing, building the payload and deleting after a post
 * happen as one step per task. Items stay stored until a post returns HTTP 200, which clears all
 * auctions, so items from a failed send go out with the next send.
 */
package com.elviza.android.ads;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods; the private constructor blocks instances.
 */
class TrackingHelper {

  private static final String TAG = "TrackingHelper";

  private TrackingHelper() {

  }

  /**
   * Returns true as soon as any mediator's status value equals the WON value; mediators with a
   * null status are skipped, and an empty list gives false.
   */
  private static boolean hasWonMediator(List<Mediator> mediatorList) {
    for (int i = 0; i < mediatorList.size(); i++) {
      Mediator mediator = mediatorList.get(i);
      if (mediator.getAdStatus() != null) {
        if (mediator.getAdStatus().getValue().equals(LVDOConstants.LVDOAdStatus.WON.getValue())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Stores one item per mediator, then posts every stored auction to the first mediator's tracking
   * URL, unless one of the mediators won.
   */
  static void sendAuctionsImmediate(final Context context, final List<Mediator> mediatorList) {
    WorkQueueManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        try {
          // Locking the same object as saveAuctionItem means an item saved by another task after
          // the payload was built can't be deleted by deleteAllAuctions without ever being sent.
          synchronized (TrackingDb.getInstance(context)) {
            String url = null;
            if (mediatorList != null) {
              for (int i = 0; i < mediatorList.size(); i++) {
                Mediator mediator = mediatorList.get(i);
                // Only the first mediator's URL is used; the URLs of later mediators are ignored.
                if (url == null) {
                  url = mediator.getTrackingUrl();
                }

                TrackingDb.AuctionItem item = buildMediatorAuctionItem(mediator);
                TrackingDb.getInstance(context).createAuctionItem(item);
              }
            }

            // The payload holds every auction in the database, including ones left over from
            // earlier failed sends, not just the items stored above.
            JSONObject mediatorsInfo = buildTrackingPayload(context);

            // When a mediator won, the items are only stored and wait for a later send.
            if (!hasWonMediator(mediatorList)) {
              if (url != null) {
                final HttpMessage.HttpResponse result = new HttpMessage(url).post(mediatorsInfo.toString());
                ChocolateLogger.d(TAG, "trackEventSendImmediate: result: " + result);
                // Any other status leaves the stored auctions in place, so the next send includes
                // them again.
                if (result.statusCode == 200) {
                  TrackingDb.getInstance(context).deleteAllAuctions();
                }
              }
            }
          }
        } catch (Throwable t) {
          // Errors, network failures included, are logged and swallowed, and the stored items
          // remain for a later attempt.
          ChocolateLogger.e(TAG, "trackEventSendImmediate() failed, will re-try later.", t);
        }
      }
    });
  }

  /**
   * Stores the mediator's result without sending it; it goes out with the next send.
   */
  static void saveMediatorAuction(final Context context, Mediator mediator) {
    boolean sendNow = false;
    final TrackingDb.AuctionItem item = buildMediatorAuctionItem(mediator);
    saveAuctionItem(context, sendNow, item);
  }

  /**
   * The measure is the mediator's status value, so the mediator must already have a non-null
   * status; numeric fields become text by concatenation with an empty string.
   */
  private static TrackingDb.AuctionItem buildMediatorAuctionItem(Mediator mediator) {
    return newAuctionItem(mediator.getAuctionId(), mediator.getAdStatus().getValue(), mediator.mPartner.getPartnerId(),
        "" + mediator.mPartner.getYield(), "" + mediator.mPartner.getPriority(), "" + mediator.getResponseTime(),
        mediator.getSecret(), mediator.getTrackingUrl());
  }

  static void saveMediatorAuctionWithName(final Context context, Mediator mediator, String name) {
    boolean sendNow = false;
    final TrackingDb.AuctionItem item = buildAuctionItemWithName(mediator, name);
    saveAuctionItem(context, sendNow, item);
  }

  static void saveMediatorAuctionForPartner(final Context context, Mediator mediator, Partner p,
                                            int waterfallNum, String measure) {
    boolean sendNow = false;
    final TrackingDb.AuctionItem item = buildAuctionItemForPartner(mediator, p, waterfallNum,
        measure);
    saveAuctionItem(context, sendNow, item);
  }

  /**
   * Unlike the other save methods, this one stores the item and then posts all stored auctions to
   * this item's tracking URL.
   */
  static void saveAuction(final Context context, String auctionId, String measure,
                          String partnerId, String yield, String priority, String responseTime,
                          String secret, String trackingUrl) {
    boolean sendNow = true;
    final TrackingDb.AuctionItem item = newAuctionItem(auctionId, measure, partnerId, yield,
        priority, responseTime, secret, trackingUrl);
    saveAuctionItem(context, sendNow, item);
  }

  /**
   * With sendNow false the item is only stored; with true it also posts every stored auction to
   * item.trackingUrl and deletes them all on HTTP 200.
   */
  private static void saveAuctionItem(final Context context, final boolean sendNow, final TrackingDb.AuctionItem item) {
    WorkQueueManager.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        synchronized (TrackingDb.getInstance(context)) {
          TrackingDb.getInstance(context).createAuctionItem(item);
          if (sendNow) {
            // Only the send is guarded, so a failed post is logged and the stored items stay for a
            // later send.
            try {
              String trackingUrl = item.trackingUrl;
              JSONObject mediatorsInfo = buildTrackingPayload(context);
              HttpMessage.HttpResponse result = new HttpMessage(trackingUrl).post(mediatorsInfo.toString());
              ChocolateLogger.d(TAG, "saveAuctionItem: result: " + result);
              if (result.statusCode == 200) {
                TrackingDb.getInstance(context).deleteAllAuctions();
              }
            } catch (Throwable t) {
              ChocolateLogger.e(TAG, "trackEventSendImmediate() failed", t);
            }
          }
        }
      }
    });
  }

  private static TrackingDb.AuctionItem newAuctionItem(String auctionId, String measure, String
      partnerId, String yield, String priority, String responseTime, String secret, String url) {
    TrackingDb.AuctionItem item = new TrackingDb.AuctionItem();
    item.auctionId = auctionId;
    item.measure = measure;
    item.partnerId = partnerId;
    item.yield = yield;
    item.priority = priority;
    item.responseTime = responseTime;
    // The timestamp is taken when the item is built, not when it is sent.
    item.timestamp = LVDOAdUtil.getTimestamp();
    item.secret = secret;
    item.trackingUrl = url;
    return item;
  }

  /**
   * Turns each stored auction into an object with id, secret and a trackers array that holds one
   * object per item.
   */
  private static JSONArray buildAuctionsJson(Context context) throws JSONException {
    JSONArray auctions = new JSONArray();
    List<TrackingDb.Auction> list = TrackingDb.getInstance(context).getAllAuctions();
    for (int i = 0; i < list.size(); i++) {
      TrackingDb.Auction auction = list.get(i);

      JSONObject jAuction = new JSONObject();
      {
        jAuction.put("id", auction.id);
        // Android's JSONObject.put drops the key when the value is null, so an auction with no
        // items has no secret field.
        jAuction.put("secret", getAuctionSecret(auction));

        JSONArray trackers = new JSONArray();
        {
          for (int j = 0; j < auction.items.size(); j++) {
            TrackingDb.AuctionItem item = auction.items.get(j);

            JSONObject jTracker = new JSONObject();
            // Null item fields are left out of the tracker instead of being sent as null.
            if (item.measure != null) {
              jTracker.put("measure", item.measure);
            }

            if (item.timestamp != null) {
              jTracker.put("timestamp", item.timestamp);
            }

            if (item.partnerId != null) {
              jTracker.put("partner_id", item.partnerId);
            }

            if (item.priority != null) {
              jTracker.put("pri", item.priority);
            }

            if (item.responseTime != null) {
              jTracker.put("response_time", item.responseTime);
            }

            if (item.yield != null) {
              jTracker.put("yield", item.yield);
            }

            trackers.put(jTracker);
          }
        }
        jAuction.put("trackers", trackers);
      }

      auctions.put(jAuction);
    }
    return auctions;
  }

  private static TrackingDb.AuctionItem buildAuctionItemWithName(Mediator mediator, String name) {
    return newAuctionItem(mediator.getAuctionId(), name, mediator.mPartner.getPartnerId(), ""
        + mediator.mPartner.getYield(), "" + mediator.mPartner.getPriority(), "" + mediator.getResponseTime(),
        mediator.getSecret(), mediator.getTrackingUrl());
  }

  /**
   * The waterfall number is stored in the responseTime field, so it is sent as response_time; the
   * secret and URL come from the mediator, not from p.
   */
  private static TrackingDb.AuctionItem buildAuctionItemForPartner(Mediator mediator, Partner p,
                                                                   int waterfallNum, String measure) {
    return newAuctionItem(mediator.getAuctionId(), measure, p.getPartnerId(), "" + p.getYield(),
        "" + p.getPriority(), "" + waterfallNum, mediator.getSecret(), mediator.getTrackingUrl());
  }

  /**
   * Builds the upload body from a fixed version string plus every auction currently stored.
   */
  static JSONObject buildTrackingPayload(Context context) throws JSONException {
    JSONObject params = new JSONObject();
    params.put("version", "3.2.8");
    params.put("auctions", buildAuctionsJson(context));
    return params;
  }

  /**
   * An auction's secret comes from its first item; a null or empty item list gives null.
   */
  private static String getAuctionSecret(TrackingDb.Auction auction) {
    List<TrackingDb.AuctionItem> list = auction.items;
    if (list != null && !list.isEmpty()) {
      return auction.items.get(0).secret;
    }
    return null;
  }
}
