/*
 * Sets each view field of a TasksViewHolder from the row view and clears them again on unbind. The
 * constructor looks up every id as a required view of the expected type, so a layout that lacks
 * one of them or uses another widget class fails as soon as the holder is built. unbind may run
 * only once per instance, since it drops its link to the holder first.
 */
package evening.power.club.eveningpower.adapter.tasks;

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

public class TasksViewHolder_ViewBinding implements Unbinder {
  private TasksViewHolder target;

  @UiThread
  public TasksViewHolder_ViewBinding(TasksViewHolder target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the id is missing or the view has
    // the wrong type.
    target.colorCategory = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'colorCategory'", LinearLayout.class);
    target.iconTask = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'iconTask'", ImageView.class);
    target.titleTask = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'titleTask'", TextView.class);
    target.timeTask = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'timeTask'", TextView.class);
    target.taskLevel = Utils.findRequiredViewAsType(source, R.id.task_level, "field 'taskLevel'", TextView.class);
    target.itemTask = Utils.findRequiredViewAsType(source, R.id.item_task, "field 'itemTask'", ConstraintLayout.class);
    target.bottomColor = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'bottomColor'", LinearLayout.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.task_done_status, "field 'doneIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object lives on.
    target.colorCategory = null;
    target.iconTask = null;
    target.titleTask = null;
    target.timeTask = null;
    target.taskLevel = null;
    target.itemTask = null;
    target.bottomColor = null;
    target.doneIcon = null;
  }
}
