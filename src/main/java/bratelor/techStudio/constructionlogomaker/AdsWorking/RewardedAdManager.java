package bratelor.techStudio.constructionlogomaker.AdsWorking;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a rewarded ad and shows it at once. The reward the user earns goes to onAdCompleted; an ad
 * that fails to load goes to onAdNotAvailable. context must be an Activity, which shows the ad.
 */
public class RewardedAdManager {
    // The ad network's published test unit for rewarded ads.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

    public static void showAd(Context context, RewardedAdListener listener) {
        RewardedAd.load(context, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                ad.show((Activity) context, listener::onAdCompleted);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                listener.onAdNotAvailable();
            }
        });
    }

    public interface RewardedAdListener {
        void onAdCompleted(RewardItem item);

        void onAdNotAvailable();
    }
}
