// Stand-in for the Mobile Ads SDK's rewarded video ad, not the real library. Nothing is fetched or
// played: loadAd is loaded at once (the listener hears of it on the main thread's next turn, as a
// real load would report later), and show() reports opened, started, the reward, completed and
// closed, in that order. The reward is "coins", its amount the system property stub.ads.reward
// (default 10).
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        // A shown video is used up; another needs a new load.
        loaded = false;
        int amount = Integer.parseInt(System.getProperty("stub.ads.reward", "10"));
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem("coins", amount));
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }
}
