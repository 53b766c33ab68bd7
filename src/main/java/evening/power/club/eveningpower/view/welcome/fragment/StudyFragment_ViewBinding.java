/*
 * Fills StudyFragment's single RecyclerView field from the inflated view tree and clears it again
 * on unbind. A second unbind throws, because target is nulled on the first call.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // Fails with an error naming 'studyList' if the layout lacks study_recycler_view or that view
    // is not a RecyclerView.
    target.studyList = Utils.findRequiredViewAsType(source, R.id.study_recycler_view, "field 'studyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    // Detects a repeat unbind through the target that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyList = null;
  }
}
