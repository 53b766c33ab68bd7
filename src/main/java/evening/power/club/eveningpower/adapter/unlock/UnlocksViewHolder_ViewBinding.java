/*
 * Sets each view field of an UnlocksViewHolder from the row view and clears them on unbind. Every
 * id is looked up as required with its expected widget class, so a layout that lacks one, or uses
 * another class, fails when the holder is built. unbind drops the holder link first and then nulls
 * each field, so it can succeed only once per instance.
 */
package evening.power.club.eveningpower.adapter.unlock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class UnlocksViewHolder_ViewBinding implements Unbinder {
  private UnlocksViewHolder target;

  @UiThread
  public UnlocksViewHolder_ViewBinding(UnlocksViewHolder target, View source) {
    this.target = target;

    // The field-name string is used in the exception message when the view is missing or has
    // another type.
    target.colorCategory = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'colorCategory'", LinearLayout.class);
    target.iconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'iconTask'", ImageView.class);
    target.titleTask = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'titleTask'", TextView.class);
    target.timeTask = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'timeTask'", TextView.class);
    target.taskCost = Utils.findRequiredViewAsType(source, R.id.task_cost, "field 'taskCost'", TextView.class);
    target.itemUnlock = Utils.findRequiredViewAsType(source, R.id.item_unlock, "field 'itemUnlock'", ConstraintLayout.class);
    target.bottomColor = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'bottomColor'", LinearLayout.class);
    target.unlockStatus = Utils.findRequiredViewAsType(source, R.id.unlock_status, "field 'unlockStatus'", ImageView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlocksViewHolder target = this.target;
    // Calling unbind again finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorCategory = null;
    target.iconTask = null;
    target.titleTask = null;
    target.timeTask = null;
    target.taskCost = null;
    target.itemUnlock = null;
    target.bottomColor = null;
    target.unlockStatus = null;
    target.subTitle = null;
  }
}
