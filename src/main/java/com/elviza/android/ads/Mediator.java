package com.elviza.android.ads;

import android.content.Context;

/**
 * One auction's mediator for the partner it is loading, with the auction's tracking details.
 */
public class Mediator {

  public Partner mPartner;
  public Context mContext;
  public long startTime;

  private final String auctionId;
  private final String secret;
  private final String trackingUrl;
  private LVDOConstants.LVDOAdStatus adStatus;

  public Mediator(Context context, Partner partner, String auctionId, String secret, String trackingUrl) {
    this.mContext = context;
    this.mPartner = partner;
    this.auctionId = auctionId;
    this.secret = secret;
    this.trackingUrl = trackingUrl;
  }

  public LVDOConstants.LVDOAdStatus getAdStatus() {
    return adStatus;
  }

  public String getAuctionId() {
    return auctionId;
  }

  /**
   * Milliseconds since the current load started.
   */
  public long getResponseTime() {
    return System.currentTimeMillis() - startTime;
  }

  public String getSecret() {
    return secret;
  }

  public String getTrackingUrl() {
    return trackingUrl;
  }

  /**
   * Stores a no-fill tracker for the partner and posts it to the tracking URL at once.
   */
  public void sendNoFillTracker(Context context, Mediator mediator, Partner partner, int responseTime) {
    mediator.adStatus = LVDOConstants.LVDOAdStatus.NO_FILL;
    TrackingHelper.saveAuction(context, mediator.getAuctionId(), mediator.adStatus.getValue(),
        partner.getPartnerId(), "" + partner.getYield(), "" + partner.getPriority(), "" + responseTime,
        mediator.getSecret(), mediator.getTrackingUrl());
  }
}
