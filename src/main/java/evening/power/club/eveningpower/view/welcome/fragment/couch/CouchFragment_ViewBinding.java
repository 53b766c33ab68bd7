package evening.power.club.eveningpower.view.welcome.fragment.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

/**
 * Fills CouchFragment.recyclerView from the layout and clears it on unbind(). A second unbind()
 * throws IllegalStateException.
 */
public class CouchFragment_ViewBinding implements Unbinder {
  private CouchFragment target;

  @UiThread
  public CouchFragment_ViewBinding(CouchFragment target, View source) {
    this.target = target;

    // Throws if couch_recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.couch_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
