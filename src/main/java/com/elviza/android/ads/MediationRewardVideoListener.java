package com.elviza.android.ads;

/**
 * The caller's listener for one rewarded video; ad is the network's ad object, or null on failure.
 */
public interface MediationRewardVideoListener {
  void onRewardedVideoLoaded(Mediator mediator, Object ad);

  void onRewardedVideoShown(Mediator mediator, Object ad);

  void onRewardedVideoCompleted(Mediator mediator, Object ad);

  void onRewardedVideoDismissed(Mediator mediator, Object ad);

  void onRewardedVideoFailed(Mediator mediator, Object ad, int errorCode);
}
