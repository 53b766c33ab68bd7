package evening.power.club.eveningpower.view.welcome.fragment.endurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

/**
 * Fills EnduranceFragment.enduranceList from the layout and clears it on unbind(). A second
 * unbind() throws IllegalStateException.
 */
public class EnduranceFragment_ViewBinding implements Unbinder {
  private EnduranceFragment target;

  @UiThread
  public EnduranceFragment_ViewBinding(EnduranceFragment target, View source) {
    this.target = target;

    // Throws if endurance_recycler_view is missing or is not a RecyclerView.
    target.enduranceList = Utils.findRequiredViewAsType(source, R.id.endurance_recycler_view, "field 'enduranceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnduranceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enduranceList = null;
  }
}
