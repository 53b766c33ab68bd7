/*
 * Binds UnlocksFragment's RecyclerView field from the inflated layout and clears it on unbind.
 * Only the first unbind succeeds; later calls throw.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class UnlocksFragment_ViewBinding implements Unbinder {
  private UnlocksFragment target;

  @UiThread
  public UnlocksFragment_ViewBinding(UnlocksFragment target, View source) {
    this.target = target;

    // Fails with an error naming 'unlocksList' if the view with that id is missing or has another
    // type.
    target.unlocksList = Utils.findRequiredViewAsType(source, R.id.unlocks_recycler_view, "field 'unlocksList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlocksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlocksList = null;
  }
}
