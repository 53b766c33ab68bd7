/*
 * Wires ResultsFragment's four block views to its click handlers. The constructor finds each
 * required view, fails if any is missing, and sets a debouncing listener that calls the matching
 * fragment method. Each found view is stored in its own field so unbind can detach the listeners
 * later. unbind clears the target first and then each stored view in turn, and a second call
 * throws.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  /**
   * Analytics block view, held for listener removal.
   */
  private View view7f0a0133;

  /**
   * Achievements block view, held for listener removal.
   */
  private View view7f0a0096;

  /**
   * Endurance block view, held for listener removal.
   */
  private View view7f0a0199;

  /**
   * Progress block view, held for listener removal.
   */
  private View view7f0a0354;

  @UiThread
  public ResultsFragment_ViewBinding(final ResultsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.analytics_block, "method 'onClickAnalytics'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnalytics(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_block, "method 'onCLickAchievements'");
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickAchievements(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endurance_block, "method 'onClickEndurance'");
    view7f0a0199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndurance(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_block, "method 'onClickProgress'");
    view7f0a0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProgress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, this checks the field directly before clearing it; the effect is
    // the same because only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a0199.setOnClickListener(null);
    view7f0a0199 = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
  }
}
