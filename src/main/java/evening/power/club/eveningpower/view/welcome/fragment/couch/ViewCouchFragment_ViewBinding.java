/*
 * Connects ViewCouchFragment's view fields to views in an inflated layout and routes clicks on the
 * buy switch to onClickBuy, and unbind later reverses every assignment. The constructor must be
 * given a root containing all seven ids, and unbind may be called only once.
 */
package evening.power.club.eveningpower.view.welcome.fragment.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ViewCouchFragment_ViewBinding implements Unbinder {
  private ViewCouchFragment target;

  /**
   * Keeps the switch view so that unbind can detach the listener installed on it.
   */
  private View view2131231007;

  @UiThread
  public ViewCouchFragment_ViewBinding(final ViewCouchFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_description, "field 'preview'", TextView.class);
    target.fullDescription = Utils.findRequiredViewAsType(source, R.id.full_description, "field 'fullDescription'", TextView.class);
    // The switch is fetched once as a plain View because it serves both the buy field and the
    // click listener; castView then checks that it is a Switch.
    view = Utils.findRequiredView(source, R.id.switch_buy, "field 'buy' and method 'onClickBuy'");
    target.buy = Utils.castView(view, R.id.switch_buy, "field 'buy'", Switch.class);
    view2131231007 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // which limits repeated onClickBuy calls from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCouchFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.preview = null;
    target.fullDescription = null;
    target.buy = null;
    target.cost = null;
    target.llBuy = null;
    target.taskList = null;

    view2131231007.setOnClickListener(null);
    view2131231007 = null;
  }
}
