/*
 * Keeps auction trackers in one SQLite table until they are sent. createAuctionItem inserts one
 * row per tracker, getAllAuctions reads them back grouped by auction id, and deleteAllAuctions
 * empties the table. Every column is TEXT, so numbers such as yield and response time arrive
 * already formatted as strings. One shared instance serves the whole process.
 */
package com.elviza.android.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The auction trackers that wait to be sent, one row per tracker.
 */
class TrackingDb extends SQLiteOpenHelper {

  private static final String TABLE = "auction_items";
  /**
   * Created on the first getInstance call and kept for the life of the process.
   */
  private static TrackingDb instance;

  /**
   * One row of the table, field for field; any field may be null, and it is then stored as NULL.
   */
  static class AuctionItem {
    String auctionId;
    String measure;
    String partnerId;
    String yield;
    String priority;
    String responseTime;
    String timestamp;
    String secret;
    String trackingUrl;
  }

  /**
   * The trackers of one auction id, in the order they were stored.
   */
  static class Auction {
    String id;
    List<AuctionItem> items = new ArrayList<>();
  }

  private TrackingDb(Context context) {
    super(context, "tracking.db", null, 1);
  }

  /**
   * Synchronized so two threads asking at once still get the same instance; it is built on the
   * application context so it does not hold on to the caller's activity.
   */
  static synchronized TrackingDb getInstance(Context context) {
    if (instance == null) {
      instance = new TrackingDb(context.getApplicationContext());
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Runs only when the database file is first created; the table has no key or index, so the
    // same tracker stored twice gives two rows.
    db.execSQL("CREATE TABLE " + TABLE + " (auction_id TEXT, measure TEXT, partner_id TEXT, yield TEXT,"
        + " priority TEXT, response_time TEXT, timestamp TEXT, secret TEXT, tracking_url TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  void createAuctionItem(AuctionItem item) {
    ContentValues values = new ContentValues();
    values.put("auction_id", item.auctionId);
    values.put("measure", item.measure);
    values.put("partner_id", item.partnerId);
    values.put("yield", item.yield);
    values.put("priority", item.priority);
    values.put("response_time", item.responseTime);
    values.put("timestamp", item.timestamp);
    values.put("secret", item.secret);
    values.put("tracking_url", item.trackingUrl);
    getWritableDatabase().insert(TABLE, null, values);
  }

  List<Auction> getAllAuctions() {
    Map<String, Auction> auctions = new LinkedHashMap<>();
    // Sorting by rowid gives the stored order that Auction promises; try-with-resources closes the
    // cursor even if a column lookup throws.
    try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid")) {
      while (cursor.moveToNext()) {
        AuctionItem item = new AuctionItem();
        item.auctionId = cursor.getString(cursor.getColumnIndexOrThrow("auction_id"));
        item.measure = cursor.getString(cursor.getColumnIndexOrThrow("measure"));
        item.partnerId = cursor.getString(cursor.getColumnIndexOrThrow("partner_id"));
        item.yield = cursor.getString(cursor.getColumnIndexOrThrow("yield"));
        item.priority = cursor.getString(cursor.getColumnIndexOrThrow("priority"));
        item.responseTime = cursor.getString(cursor.getColumnIndexOrThrow("response_time"));
        item.timestamp = cursor.getString(cursor.getColumnIndexOrThrow("timestamp"));
        item.secret = cursor.getString(cursor.getColumnIndexOrThrow("secret"));
        item.trackingUrl = cursor.getString(cursor.getColumnIndexOrThrow("tracking_url"));
        // Groups rows by auction id, and the LinkedHashMap keeps auctions in the order their first
        // row appears: rows A1, B1, A2 give [A with A1 and A2, B with B1].
        Auction auction = auctions.get(item.auctionId);
        if (auction == null) {
          auction = new Auction();
          auction.id = item.auctionId;
          auctions.put(item.auctionId, auction);
        }
        auction.items.add(item);
      }
    }
    // Returns a new list; an empty table gives an empty list.
    return new ArrayList<>(auctions.values());
  }

  void deleteAllAuctions() {
    // Deletes every row of every auction, including any stored after getAllAuctions last read
    // them.
    getWritableDatabase().delete(TABLE, null, null);
  }
}
