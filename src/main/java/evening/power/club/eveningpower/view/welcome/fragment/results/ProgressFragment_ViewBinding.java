/*
 * Assigns ProgressFragment's four recycler view fields from an inflated layout and clears them
 * again in unbind. Unlike the couch binding, it installs no listeners, so unbinding only nulls
 * fields.
 */
package evening.power.club.eveningpower.view.welcome.fragment.results;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ProgressFragment_ViewBinding implements Unbinder {
  private ProgressFragment target;

  @UiThread
  public ProgressFragment_ViewBinding(ProgressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent or is not a RecyclerView, instead of
    // leaving a null field.
    target.spiritList = Utils.findRequiredViewAsType(source, R.id.spirit_list, "field 'spiritList'", RecyclerView.class);
    target.energyList = Utils.findRequiredViewAsType(source, R.id.energy_list, "field 'energyList'", RecyclerView.class);
    target.purityList = Utils.findRequiredViewAsType(source, R.id.purity_list, "field 'purityList'", RecyclerView.class);
    target.healthList = Utils.findRequiredViewAsType(source, R.id.health_list, "field 'healthList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spiritList = null;
    target.energyList = null;
    target.purityList = null;
    target.healthList = null;
  }
}
