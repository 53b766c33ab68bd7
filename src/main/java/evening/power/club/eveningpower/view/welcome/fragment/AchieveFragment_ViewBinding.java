/*
 * Binds AchieveFragment's RecyclerView field to the inflated view and fails if the view is
 * missing. unbind nulls that field and throws on a second call.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class AchieveFragment_ViewBinding implements Unbinder {
  private AchieveFragment target;

  @UiThread
  public AchieveFragment_ViewBinding(AchieveFragment target, View source) {
    this.target = target;

    target.achieveList = Utils.findRequiredViewAsType(source, R.id.achieve_recycler_view, "field 'achieveList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieveFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achieveList = null;
  }
}
