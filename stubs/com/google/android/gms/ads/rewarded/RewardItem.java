// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
// serves: the reward a rewarded ad grants; no member is read.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
