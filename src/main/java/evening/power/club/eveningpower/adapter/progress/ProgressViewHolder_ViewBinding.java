/*
 * Sets the icon and status fields of a ProgressViewHolder from the row layout and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has another type. Unbind throws on a
 * second call because the target reference is already null by then.
 */
package evening.power.club.eveningpower.adapter.progress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class ProgressViewHolder_ViewBinding implements Unbinder {
    private ProgressViewHolder target;

    @UiThread
    public ProgressViewHolder_ViewBinding(ProgressViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_task, "field 'icon'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.task_status, "field 'status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.status = null;
    }
}
