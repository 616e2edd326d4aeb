// Stand-in for AdMob 20+ API (play-services-ads 19.0.1 is served and lacks it): reward callback.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
