/*
 * Connects the settings screen's views to a SettingsFragment and routes nine buttons to the
 * fragment's click handlers. unbind then undoes all of this. The constructor looks up each
 * required view by id in the inflated source. Some views are cast into fields of the fragment.
 * Every clickable view is also kept in a private field of this class so unbind can detach its
 * listener later. Each listener is a DebouncingOnClickListener that forwards the click to exactly
 * one fragment method. unbind works once per binding; a second call throws because target has
 * already been cleared.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private SettingsFragment target;

  /**
   * This field and the View fields below hold each clicked view only so unbind can remove its
   * listener. Each anonymous listener captures the final target, so a view that kept its listener
   * would also keep the fragment reachable.
   */
  private View googleBtnView;

  private View syncNowBtnView;

  private View buyBtnView;

  private View signOutBtnView;

  private View rateGoodBtnView;

  private View rateBedBtnView;

  private View privatePoliceBtnView;

  private View backupNowBtnView;


  private View updateTaskBtnView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error if the id is not in source or the view has
    // another type. The quoted text names the field in that error message.
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.on_sound_switch, "field 'soundSwitch'", Switch.class);
    target.premLayout = Utils.findRequiredViewAsType(source, R.id.buy_premium_layout, "field 'premLayout'", ConstraintLayout.class);
    target.singLayout = Utils.findRequiredViewAsType(source, R.id.sing_layout, "field 'singLayout'", ConstraintLayout.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'userEmail'", TextView.class);
    target.titleLogin = Utils.findRequiredViewAsType(source, R.id.title_login, "field 'titleLogin'", TextView.class);
    target.descLogin = Utils.findRequiredViewAsType(source, R.id.desc_login, "field 'descLogin'", TextView.class);
    // A view that needs both a field and a listener is fetched untyped first. It is then cast
    // separately, so the same reference can be stored in googleBtnView.
    view = Utils.findRequiredView(source, R.id.google_btn, "field 'googleBtn' and method 'onClickGoogle'");
    target.googleBtn = Utils.castView(view, R.id.google_btn, "field 'googleBtn'", Button.class);
    googleBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClickGoogle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoogle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_now_btn, "field 'suncNow' and method 'onClickSync'");
    target.suncNow = Utils.castView(view, R.id.sync_now_btn, "field 'suncNow'", Button.class);
    syncNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSync(p0);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.bacupInfoTv = Utils.findRequiredViewAsType(source, R.id.backup_info_text, "field 'bacupInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClickPremium'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPremium(p0);
      }
    });
    // The fragment has no field for the sign-out button, so this view only gets a listener.
    view = Utils.findRequiredView(source, R.id.sing_out_btn, "method 'onClickSignOut'");
    signOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOut(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_good_btn, "method 'onClickRateGood'");
    rateGoodBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateGood(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_bed_btn, "method 'onClickRateBed'");
    rateBedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateBed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private_police, "method 'onClickPrivatePolice'");
    privatePoliceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickPrivatePolice takes no argument, so the clicked view p0 is dropped here.
        target.onClickPrivatePolice();
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_now_btn, "method 'onClickBackup'");
    backupNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackup(p0);
      }
    });

    // The handler name onCLickUpdate is used exactly as it is declared on the fragment.
    view = Utils.findRequiredView(source,R.id.btn_update_task,"method 'onCLickUpdate'");
    updateTaskBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickUpdate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Guards against a double unbind. After the first call, this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to a view hierarchy that is being
    // torn down.
    target.soundSwitch = null;
    target.premLayout = null;
    target.singLayout = null;
    target.loginLayout = null;
    target.userName = null;
    target.userEmail = null;
    target.titleLogin = null;
    target.descLogin = null;
    target.googleBtn = null;
    target.suncNow = null;
    target.progress = null;
    target.bacupInfoTv = null;
    target.buyBtn = null;

    // Each listener is cleared before its field is dropped; once the field is null, the view can
    // no longer be reached from here.
    googleBtnView.setOnClickListener(null);
    googleBtnView = null;
    syncNowBtnView.setOnClickListener(null);
    syncNowBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    signOutBtnView.setOnClickListener(null);
    signOutBtnView = null;
    rateGoodBtnView.setOnClickListener(null);
    rateGoodBtnView = null;
    rateBedBtnView.setOnClickListener(null);
    rateBedBtnView = null;
    privatePoliceBtnView.setOnClickListener(null);
    privatePoliceBtnView = null;
    backupNowBtnView.setOnClickListener(null);
    backupNowBtnView = null;
    updateTaskBtnView.setOnClickListener(null);
    updateTaskBtnView = null;
  }
}
