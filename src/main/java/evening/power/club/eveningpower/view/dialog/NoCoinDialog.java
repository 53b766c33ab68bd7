/*
 * Offers coins in return for watching a rewarded video ad. onCreateDialog registers this fragment
 * as the ad listener, starts loading and shows the dialog with the watch button disabled; the load
 * callbacks then enable the button or put an error text on it. onRewarded stores the amount.
 * onRewardedVideoAdClosed then credits a non-zero amount through AddCoin, records it as analytics
 * income and opens GetRewardDialog on the host activity.
 */
package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.achieve.Bourgeois;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

public class NoCoinDialog extends DialogFragment implements RewardedVideoAdListener {

  private static final String AD_UNIT_ID = "rewarded_video_coins";
  private Button watchVideoButton;
  private RewardedVideoAd rewardedVideoAd;
  private WelcomeActivity activity;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    // The cast means the host must be a WelcomeActivity, or this line throws ClassCastException.
    activity = (WelcomeActivity) getActivity();
    View convertView = View.inflate(getContext(), R.layout.dialog_fragment_no_coins, null);
    builder.setView(convertView);
    rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
    rewardedVideoAd.setRewardedVideoAdListener(this);
    loadRewardedVideoAd();
    builder.setPositiveButton(getString(R.string.look_adw_btn), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // The guard keeps a tap from calling show on an ad that is not ready. The dialog closes
        // after the tap either way.
        if (rewardedVideoAd.isLoaded()) {
          rewardedVideoAd.show();
        }
      }
    });
    builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    final AlertDialog d = builder.create();
    // AlertDialog.getButton returns null until the dialog has been shown, so show has to come
    // before the button is fetched.
    d.show();
    watchVideoButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
    // The button stays disabled until onRewardedVideoAdLoaded, so a tap cannot come before there
    // is an ad to show.
    watchVideoButton.setEnabled(false);
    watchVideoButton.setText(R.string.loading_reward_video_text);
    return d;
  }

  private void loadRewardedVideoAd() {
    rewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
  }

  /**
   * Needs onCreateDialog to have run first; otherwise watchVideoButton is null.
   */
  public void onRewardedVideoAdLoaded() {
    watchVideoButton.setText(R.string.look_adw_btn);
    watchVideoButton.setEnabled(true);
  }

  public void onRewardedVideoAdOpened() {
  }

  public void onRewardedVideoStarted() {
  }

  public void onRewardedVideoAdClosed() {
    // rewardCount stays 0 unless onRewarded ran, so closing the video early credits nothing.
    if (rewardCount != 0) {

      AddCoin.completeTask(activity, rewardCount);
      AnalyticsTransactionsManager.get(activity).addIncome(rewardCount);
      AddCoin.musicCoin(activity);
      if (isPremium())
        Bourgeois.update(activity);
      DialogFragment adw = new GetRewardDialog();
      if (activity != null) {
        try {
          // show can throw once the activity has saved its state. The failure is logged instead of
          // crashing the app.
          adw.show(activity.getSupportFragmentManager(), null);
        } catch (RuntimeException e) {
          Crashlytics.log(e.getMessage());
        }
      }
    }
  }

  public void onRewarded(RewardItem reward) {
    rewardCount = reward.getAmount();
  }

  public void onRewardedVideoCompleted() {

  }

  public void onRewardedVideoAdLeftApplication() {
  }

  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    // Code 2 gets the connection-error text, code 3 the no-video text, and any other code the
    // general load-error text. The button stays disabled in every case.
    if (2 == errorCode) watchVideoButton.setText(R.string.error_text_internt_connect);
    else if (3 == errorCode) watchVideoButton.setText(R.string.no_video_to_get_reward);
    else watchVideoButton.setText(R.string.error_to_load);
  }

  /**
   * Written by onRewarded and read by onRewardedVideoAdClosed.
   */
  private int rewardCount = 0;

  private boolean isPremium() {
    return new PremiumControl(activity).isPremium();
  }
}
