/*
 * Connects AnalyticsFragment to its layout. For each of the three tabs it finds the required view
 * in source, casts it, and stores it in the fragment field. It then attaches a click listener that
 * forwards to the matching onClick method. The numbered View fields keep their own references to
 * the views, so unbind can still detach the listeners after the fragment's fields are set to null.
 * A binding can be cleared only once.
 */
package evening.power.club.eveningpower.view.welcome.fragment.analytics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class AnalyticsFragment_ViewBinding implements Unbinder {
  private AnalyticsFragment target;

  private View view2131231053;

  private View view2131231074;

  private View view2131231005;

  @UiThread
  public AnalyticsFragment_ViewBinding(final AnalyticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names both
    // the field and the method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'time' and method 'onClickTime'");
    target.time = Utils.castView(view, R.id.time_btn, "field 'time'", LinearLayout.class);
    view2131231053 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been handled, so a quick double tap runs onClickTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transactions_btn, "field 'transactions' and method 'onClickTransactions'");
    target.transactions = Utils.castView(view, R.id.transactions_btn, "field 'transactions'", LinearLayout.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTransactions(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_btn, "field 'summary' and method 'onClickSummary'");
    target.summary = Utils.castView(view, R.id.summary_btn, "field 'summary'", LinearLayout.class);
    view2131231005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSummary(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticsFragment target = this.target;
    // this.target is set to null before the clearing below, so a second unbind call fails here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.transactions = null;
    target.summary = null;

    // The listeners are removed because each one captures target. Leaving them attached would keep
    // the fragment reachable from views that outlive this binding.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
  }
}
