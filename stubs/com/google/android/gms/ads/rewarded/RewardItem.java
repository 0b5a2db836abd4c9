// Stand-in for the Google Mobile Ads SDK, which no registry here serves.
package com.google.android.gms.ads.rewarded;

/** The reward a watched ad pays. */
public interface RewardItem {
    int getAmount();

    String getType();
}
