/*
 * Both interfaces write into the same list under shared names such as "loaded" and "shown", so a
 * sequence alone does not tell the two ad kinds apart. Each test here uses one kind per mediator.
 */
package com.elviza.android.ads.applovin;

import com.elviza.android.ads.MediationInterstitialListener;
import com.elviza.android.ads.MediationRewardVideoListener;
import com.elviza.android.ads.Mediator;

import java.util.ArrayList;
import java.util.List;

/** The caller's listener: keeps each callback by name, a failure with its code. */
class RecordingListener implements MediationInterstitialListener, MediationRewardVideoListener {
  /**
   * Events are kept in call order. The Mediator and ad arguments are dropped, so tests check only
   * order, names and failure codes.
   */
  final List<String> events = new ArrayList<>();

  @Override public void onInterstitialLoaded(Mediator m, Object ad) { events.add("loaded"); }
  @Override public void onInterstitialShown(Mediator m, Object ad) { events.add("shown"); }
  @Override public void onInterstitialClicked(Mediator m, Object ad) { events.add("clicked"); }
  @Override public void onInterstitialDismissed(Mediator m, Object ad) { events.add("dismissed"); }
  /**
   * The code is appended as given, so code 2 is recorded as "failed 2".
   */
  @Override public void onInterstitialFailed(Mediator m, Object ad, int code) { events.add("failed " + code); }
  @Override public void onRewardedVideoLoaded(Mediator m, Object ad) { events.add("loaded"); }
  @Override public void onRewardedVideoShown(Mediator m, Object ad) { events.add("shown"); }
  @Override public void onRewardedVideoCompleted(Mediator m, Object ad) { events.add("completed"); }
  @Override public void onRewardedVideoDismissed(Mediator m, Object ad) { events.add("dismissed"); }
  @Override public void onRewardedVideoFailed(Mediator m, Object ad, int code) { events.add("failed " + code); }
}
