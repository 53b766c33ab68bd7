/*
 * Binds ViewStudyFragment's seven view fields from the inflated layout and routes clicks on the
 * buy image to onClickBuy. The constructor stores the clickable view separately so unbind can
 * remove its listener. unbind nulls the fragment's fields, detaches the listener and can run only
 * once.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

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

public class ViewStudyFragment_ViewBinding implements Unbinder {

  private ViewStudyFragment target;

  /**
   * Kept only so unbind can clear the listener; that listener captures target, so leaving it in
   * place would keep the fragment reachable from the view.
   */
  private View studyBuyView;

  @UiThread
  public ViewStudyFragment_ViewBinding(final ViewStudyFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_description, "field 'preview'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.full_description, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_study, "field 'icon'", ImageView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", LinearLayout.class);
    // This view needs both a field and a click handler, so it is fetched untyped and then cast.
    view = Utils.findRequiredView(source, R.id.study_buy, "field 'studyBuy' and method 'onClickBuy'");
    target.studyBuy = Utils.castView(view, R.id.study_buy, "field 'studyBuy'", ImageView.class);
    studyBuyView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onClickBuy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy(p0);
      }
    });
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewStudyFragment target = this.target;
    // The first unbind cleared target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.preview = null;
    target.description = null;
    target.icon = null;
    target.color = null;
    target.studyBuy = null;
    target.subtitle = null;

    // Removes the click route to onClickBuy before the stored view reference is dropped.
    studyBuyView.setOnClickListener(null);
    studyBuyView = null;
  }
}
