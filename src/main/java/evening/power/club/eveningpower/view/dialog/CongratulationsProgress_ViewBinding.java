/*
 * Fills the medal image and reward text fields of CongratulationsProgress from the inflated layout
 * and clears them on unbind. A missing or wrongly typed view throws with the field name in the
 * message.
 */
package evening.power.club.eveningpower.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class CongratulationsProgress_ViewBinding implements Unbinder {
  private CongratulationsProgress target;

  @UiThread
  public CongratulationsProgress_ViewBinding(CongratulationsProgress target, View source) {
    this.target = target;

    // The views are looked up in source, the dialog's own inflated view, not in the activity.
    target.image = Utils.findRequiredViewAsType(source, R.id.medal_image, "field 'image'", ImageView.class);
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_coin, "field 'rewardText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsProgress target = this.target;
    // Calling unbind twice throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.rewardText = null;
  }
}
