/*
 * Connects PremiumUpdateDialog to its layout. The constructor fills the progress bar, title and
 * promo code fields and routes taps on the send button to onClickPromoSend. unbind clears all
 * three fields and detaches that click listener. Each lookup throws if its view is missing or of
 * another type.
 */
package evening.power.club.eveningpower.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class PremiumUpdateDialog_ViewBinding implements Unbinder {
  private PremiumUpdateDialog target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View sendPromoCodeView;

  @UiThread
  public PremiumUpdateDialog_ViewBinding(final PremiumUpdateDialog target, View source) {
    this.target = target;

    target.progressUpdate = Utils.findRequiredViewAsType(source, R.id.progress_update, "field 'progressUpdate'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_update, "field 'title'", TextView.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code_et, "field 'promoCode'", EditText.class);
    sendPromoCodeView = Utils.findRequiredView(source, R.id.send_promo_code, "method 'onClickPromoSend'");
    // The debouncing listener drops taps that arrive before the previous tap's reset has run, so a
    // quick double tap calls onClickPromoSend once.
    sendPromoCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPromoSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressUpdate = null;
    target.title = null;
    target.promoCode = null;

    // Without this, the view would keep a listener that still refers to the target after
    // unbinding.
    sendPromoCodeView.setOnClickListener(null);
    sendPromoCodeView = null;
  }
}
