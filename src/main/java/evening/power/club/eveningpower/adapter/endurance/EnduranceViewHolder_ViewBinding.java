/*
 * Fills each field of an EnduranceViewHolder with its view from the row layout and clears the
 * fields again on unbind. The constructor looks up every view by id and type under the source
 * view. Unbind drops the target reference before nulling the fields, which allows it to run only
 * once.
 */
package evening.power.club.eveningpower.adapter.endurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class EnduranceViewHolder_ViewBinding implements Unbinder {
    private EnduranceViewHolder target;

    @UiThread
    public EnduranceViewHolder_ViewBinding(EnduranceViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is not found under source or the view is not of the named
        // class. The quoted field text goes into that error message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_task, "field 'title'", TextView.class);
        target.sub = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'sub'", TextView.class);
        target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_task_hor, "field 'colorHr'", LinearLayout.class);
        target.color = Utils.findRequiredViewAsType(source, R.id.color_task, "field 'color'", LinearLayout.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.icon_day, "field 'day'", ImageView.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.icon_week, "field 'week'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnduranceViewHolder target = this.target;
        // A second call finds the target already null and throws, so each binding must be unbound
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.sub = null;
        target.colorHr = null;
        target.color = null;
        target.day = null;
        target.week = null;
    }
}
