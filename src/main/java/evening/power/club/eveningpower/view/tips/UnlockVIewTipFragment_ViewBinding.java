/*
 * Connects UnlockVIewTipFragment's eight bound fields, including the subtitle and unlock-cost text
 * views, to views under the given root. It also forwards clicks on R.id.include to onNextClick.
 * unbind clears those fields, detaches the listener and can run only once, because target is
 * nulled on the first call.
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

public class UnlockVIewTipFragment_ViewBinding implements Unbinder {
  private UnlockVIewTipFragment target;

  /**
   * Holds the include view so that unbind can remove its click listener.
   */
  private View view7f0800cf;

  @UiThread
  public UnlockVIewTipFragment_ViewBinding(final UnlockVIewTipFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class, so a layout missing
    // any of these views fails at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_task, "field 'time'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.task_cost, "field 'cost'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
    target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include, "method 'onNextClick'");
    view7f0800cf = view;
    // Taps repeated in quick succession are collapsed into one onNextClick call.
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
    UnlockVIewTipFragment target = this.target;
    // A second unbind reaches this point with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.time = null;
    target.cost = null;
    target.color = null;
    target.colorHr = null;
    target.image = null;
    target.text = null;

    // The anonymous listener keeps a reference to the fragment, so it is detached before the view
    // field is dropped.
    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
  }
}
