/*
 * Fills a TaskVIewTipFragment's view fields from its inflated layout and sends clicks on the
 * R.id.include view to the fragment's onNextClick. unbind reverses this work. The constructor has
 * to run before the fragment reads any of those fields. unbind works once per binding: a second
 * call finds target already null and throws.
 */
package evening.power.club.eveningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class TaskVIewTipFragment_ViewBinding implements Unbinder {
  private TaskVIewTipFragment target;

  /**
   * Holds the view that got the click listener, so that unbind can detach that listener later.
   */
  private View view7f0800cf;

  @UiThread
  public TaskVIewTipFragment_ViewBinding(final TaskVIewTipFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'time'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.task_level, "field 'level'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include, "method 'onNextClick'");
    view7f0800cf = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps calls
    // onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskVIewTipFragment target = this.target;
    // The field is read into a local and then nulled, so a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.level = null;
    target.color = null;
    target.colorHr = null;
    target.image = null;
    target.text = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
  }
}
