// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad. There is no ad network here, so a load fails with no fill, unless a test's own
 * call to fill gave the stand-in one ad: the next load delivers it, and showing it pays its reward.
 */
public class RewardedAd {
    private static RewardItem filled;
    private final RewardItem reward;

    private RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    /** For tests only: the next load delivers one ad that pays amount of type. */
    public static void fill(int amount, String type) {
        filled = new RewardItem() {
            public int getAmount() {
                return amount;
            }

            public String getType() {
                return type;
            }
        };
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        RewardItem reward = filled;
        filled = null;
        if (reward == null) {
            callback.onAdFailedToLoad(new LoadAdError());
        } else {
            callback.onAdLoaded(new RewardedAd(reward));
        }
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(reward);
    }
}
