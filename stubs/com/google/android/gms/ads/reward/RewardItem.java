/*
 * Stand-in for Google Mobile Ads (not served by any registry): just the type.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
