// Stand-in for the Mobile Ads SDK's RewardItem, not the real library. The reward of a watched
// video.
package com.google.android.gms.ads.reward;

public class RewardItem {
    private final String type;
    private final int amount;

    RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
