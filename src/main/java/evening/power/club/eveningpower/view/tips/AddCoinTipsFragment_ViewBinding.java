package evening.power.club.eveningpower.view.tips;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

/**
 * Binds AddCoinTipsFragment's tip text and wires the include view to onNextClick.
 */
public class AddCoinTipsFragment_ViewBinding implements Unbinder {
  private AddCoinTipsFragment target;

  private View view7f0800cf;

  @UiThread
  public AddCoinTipsFragment_ViewBinding(final AddCoinTipsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing from fragment_tips_add_coin or has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.include, "method 'onNextClick'");
    view7f0800cf = view;
    // Repeat taps before the main thread catches up are dropped, so onNextClick runs once.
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
    AddCoinTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
  }
}
