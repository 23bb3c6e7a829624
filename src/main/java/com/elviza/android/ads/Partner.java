/*
 * Holds one waterfall partner's ids, ad unit, placement, yield and priority, fixed at construction
 * and read through getters. Mediator turns yield and priority into text for its tracker by string
 * concatenation, so a yield of 1.5 is stored as "1.5" and a priority of 3 as "3".
 */
package com.elviza.android.ads;

/**
 * One ad network's place in the waterfall: its ids, ad unit, yield and priority.
 */
public class Partner {

  private final String partnerId;
  private final String adNetworkId;
  private final String adUnitId;
  private final String placementId;
  private final double yield;
  private final int priority;

  public Partner(String partnerId, String adNetworkId, String adUnitId, String placementId, double yield,
                 int priority) {
    this.partnerId = partnerId;
    this.adNetworkId = adNetworkId;
    this.adUnitId = adUnitId;
    this.placementId = placementId;
    this.yield = yield;
    this.priority = priority;
  }

  public String getPartnerId() {
    return partnerId;
  }

  public String getAdNetworkId() {
    return adNetworkId;
  }

  /**
   * AppLovinMediator uses this as the AppLovin zone id for interstitials and as the ad unit for
   * rewarded videos.
   */
  public String getAdUnitId() {
    return adUnitId;
  }

  public String getPlacementId() {
    return placementId;
  }

  public double getYield() {
    return yield;
  }

  public int getPriority() {
    return priority;
  }
}
