/*
 * Connects SingleFragmentActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each id under the source view and fails if a view is missing or of the
 * wrong type. It then attaches click listeners that call back into the activity. unbind clears the
 * fields and listeners, and may run only once.
 */
package evening.power.club.eveningpower.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class SingleFragmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SingleFragmentActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0a00bf;

  private View view7f0a00c4;

  private View view7f0a00eb;

  @UiThread
  public SingleFragmentActivity_ViewBinding(SingleFragmentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleFragmentActivity_ViewBinding(final SingleFragmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name in its message if the id is absent
    // or the view is not a ConstraintLayout.
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'mainMenu'", ConstraintLayout.class);
    target.startVideo = Utils.findRequiredViewAsType(source, R.id.start_video, "field 'startVideo'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings_image, "field 'settings'", ImageView.class);
    target.loadingImage = Utils.findRequiredViewAsType(source, R.id.loading_image, "field 'loadingImage'", ImageView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", ConstraintLayout.class);
    // One lookup serves both the trackerBtn field and the openTrackerAdw click target.
    view = Utils.findRequiredView(source, R.id.tracer_adw_image, "field 'trackerBtn' and method 'openTrackerAdw'");
    target.trackerBtn = Utils.castView(view, R.id.tracer_adw_image, "field 'trackerBtn'", ImageView.class);
    view7f0a00eb = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTrackerAdw();
      }
    });
    view = Utils.findRequiredView(source, R.id.game_adw_image, "method 'openAdw'");
    view7f0a00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAdw();
      }
    });
    view = Utils.findRequiredView(source, R.id.puzzle_town_image, "method 'openPuzzleTown'");
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPuzzleTown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleFragmentActivity target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
    target.startVideo = null;
    target.settings = null;
    target.loadingImage = null;
    target.loadingText = null;
    target.loadingLayout = null;
    target.trackerBtn = null;

    // Listeners are removed so the views no longer call into the released activity.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a00bf.setOnClickListener(null);
    view7f0a00bf = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
