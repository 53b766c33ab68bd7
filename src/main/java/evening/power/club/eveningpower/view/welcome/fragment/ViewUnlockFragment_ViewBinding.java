/*
 * Assigns each of ViewUnlockFragment's nine bound view fields from the inflated layout by id. No
 * click listeners are attached here; the switches get their listener from the fragment's
 * switchStatus. unbind nulls every field and the target, so the fragment keeps no references to
 * views of a destroyed layout, and a second call throws.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ViewUnlockFragment_ViewBinding implements Unbinder {
  private ViewUnlockFragment target;

  @UiThread
  public ViewUnlockFragment_ViewBinding(ViewUnlockFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted string names the
    // field in the exception thrown when it does not.
    target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.costUnlock = Utils.findRequiredViewAsType(source, R.id.unlock_cost, "field 'costUnlock'", TextView.class);
    target.costAddTask = Utils.findRequiredViewAsType(source, R.id.add_task_cost, "field 'costAddTask'", TextView.class);
    target.unlock = Utils.findRequiredViewAsType(source, R.id.switch_unlock, "field 'unlock'", Switch.class);
    target.addTask = Utils.findRequiredViewAsType(source, R.id.switch_add_task, "field 'addTask'", Switch.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewUnlockFragment target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.costUnlock = null;
    target.costAddTask = null;
    target.unlock = null;
    target.addTask = null;
    target.icon = null;
    target.subtitle = null;
    target.instruction = null;
  }
}
