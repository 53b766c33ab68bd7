/*
 * Wires an AcademyFragment to its inflated view. The constructor looks up the premium icon and the
 * two tappable layouts, failing if a required view is absent. It attaches debouncing click
 * listeners that forward each tap to the matching fragment handler. unbind clears the fragment's
 * field, detaches both listeners and drops every reference, so it may run only once per binding.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class AcademyFragment_ViewBinding implements Unbinder {
  private AcademyFragment target;

  /**
   * Kept so unbind can remove the study listener.
   */
  private View view7f0a0331;

  /**
   * Kept so unbind can remove the couching listener.
   */
  private View view7f0a0299;

  @UiThread
  public AcademyFragment_ViewBinding(final AcademyFragment target, View source) {
    this.target = target;

    View view;
    target.icPremium = Utils.findRequiredViewAsType(source, R.id.icon_prem_couching, "field 'icPremium'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.study_layout, "method 'onClickStudy'");
    view7f0a0331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStudy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couching_layout, "method 'onClickCouching'");
    view7f0a0299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCouching(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcademyFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icPremium = null;

    view7f0a0331.setOnClickListener(null);
    view7f0a0331 = null;
    view7f0a0299.setOnClickListener(null);
    view7f0a0299 = null;
  }
}
