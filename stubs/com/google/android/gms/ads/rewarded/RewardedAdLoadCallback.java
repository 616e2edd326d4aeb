// Stand-in for AdMob 20+ API; SHADOWS the served 19.0.1 class, which lacks the called members: the load result as AdLoadCallback<RewardedAd>.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
