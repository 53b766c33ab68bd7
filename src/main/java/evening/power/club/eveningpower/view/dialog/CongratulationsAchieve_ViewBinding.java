/*
 * Connects CongratulationsAchieve to its inflated dialog layout. The constructor looks up the
 * achievement image, reward text and title views by id and stores them in the fragment's fields,
 * and unbind clears them again. Each lookup throws if its view is missing or has another type,
 * naming the field in the message.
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

public class CongratulationsAchieve_ViewBinding implements Unbinder {
  private CongratulationsAchieve target;

  @UiThread
  public CongratulationsAchieve_ViewBinding(CongratulationsAchieve target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.achieve_image, "field 'image'", ImageView.class);
    target.rewardText = Utils.findRequiredViewAsType(source, R.id.reward_coin, "field 'rewardText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_achieve, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CongratulationsAchieve target = this.target;
    // A second unbind call fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.rewardText = null;
    target.title = null;
  }
}
