/*
 * Binds WelcomeActivity's view fields and click handlers onto views found under a root view. It
 * extends SingleFragmentActivity_ViewBinding, so the base bindings are made first by super and
 * released last in unbind. Six views both fill a field and get a listener. settings_image only
 * gets a listener, and coinCount, gameAdw and settings only fill fields. Each view that carries a
 * listener is kept in its own field so that unbind can detach that listener.
 */
package evening.power.club.eveningpower.view.welcome.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.view.SingleFragmentActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends SingleFragmentActivity_ViewBinding {
  private WelcomeActivity target;

  private View view7f080124;

  private View view7f080075;

  private View view7f08013a;

  private View view7f08010c;

  private View view7f0801f6;

  private View view7f080102;

  private View view7f0801f5;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    // The base binding runs first, so the base class's bindings are made before this class's.
    super(target, source);

    this.target = target;

    View view;
    target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
    // A single lookup serves both the field and the click handler. castView then throws if the
    // view is not a LinearLayout, and the message names the field.
    view = Utils.findRequiredView(source, R.id.start_welcome, "field 'startWelcome' and method 'openStart'");
    target.startWelcome = Utils.castView(view, R.id.start_welcome, "field 'startWelcome'", LinearLayout.class);
    view7f080124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that openStart can run its fade animation on it.
        target.openStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_btn, "field 'study' and method 'openStudy'");
    target.study = Utils.castView(view, R.id.study_btn, "field 'study'", LinearLayout.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStudy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tasks_btn, "field 'tasks' and method 'openTasks'");
    target.tasks = Utils.castView(view, R.id.tasks_btn, "field 'tasks'", LinearLayout.class);
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTasks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlocks_btn, "field 'unlocks' and method 'openUnlocks'");
    target.unlocks = Utils.castView(view, R.id.unlocks_btn, "field 'unlocks'", LinearLayout.class);
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUnlocks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.results_btn, "field 'results' and method 'openResults'");
    target.results = Utils.castView(view, R.id.results_btn, "field 'results'", LinearLayout.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openResults(p0);
      }
    });
    // start_video must be an ImageView. Its handler takes no argument, so the clicked view is not
    // forwarded.
    view = Utils.findRequiredView(source, R.id.start_video, "field 'startView' and method 'startVideo'");
    target.startView = Utils.castView(view, R.id.start_video, "field 'startView'", ImageView.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideo();
      }
    });
    target.gameAdw = Utils.findRequiredViewAsType(source, R.id.game_adw_image, "field 'gameAdw'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings_layout, "field 'settings'", LinearLayout.class);
    // The settings field is bound to settings_layout, while clicks come from the separate
    // settings_image view, which is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.settings_image, "method 'openSettings'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinCount = null;
    target.startWelcome = null;
    target.study = null;
    target.tasks = null;
    target.unlocks = null;
    target.results = null;
    target.startView = null;
    target.gameAdw = null;
    target.settings = null;

    // Each anonymous listener holds the activity, so detaching them drops those references before
    // the view fields are cleared.
    view7f080124.setOnClickListener(null);
    view7f080124 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;

    // The base class is released last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
