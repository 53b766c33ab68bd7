/*
 * Assigns ViewTaskFragment's annotated view fields from the inflated layout by id and routes taps
 * on the done icon to onClickDone. The constructor does all lookups; unbind clears the fields and
 * the listener so the fragment keeps no views, and it may run only once.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ViewTaskFragment_ViewBinding implements Unbinder {
  private ViewTaskFragment target;

  /**
   * Kept so unbind can remove the click listener attached to it.
   */
  private View taskDoneView;

  @UiThread
  public ViewTaskFragment_ViewBinding(final ViewTaskFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Looked up once and used both for the taskDone field and as the click source.
    view = Utils.findRequiredView(source, R.id.task_done, "field 'taskDone' and method 'onClickDone'");
    target.taskDone = Utils.castView(view, R.id.task_done, "field 'taskDone'", ImageView.class);
    taskDoneView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickDone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDone(clicked);
      }
    });
    target.coinAdd = Utils.findRequiredViewAsType(source, R.id.coin_add, "field 'coinAdd'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewTaskFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.taskDone = null;
    target.coinAdd = null;
    target.icon = null;
    target.subtitle = null;

    taskDoneView.setOnClickListener(null);
    taskDoneView = null;
  }
}
