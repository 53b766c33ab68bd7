/*
 * Sets all seven view fields of a StudyViewHolder from the row layout and nulls them on unbind.
 * The target reference is kept only so that unbind can reach those fields.
 */
package evening.power.club.eveningpower.adapter.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

public class StudyViewHolder_ViewBinding implements Unbinder {
    private StudyViewHolder target;

    @UiThread
    public StudyViewHolder_ViewBinding(StudyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is not found under source or the view is not of the named
        // class. The quoted field text goes into that error message.
        target.color = Utils.findRequiredViewAsType(source, R.id.color_study, "field 'color'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon_study, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_study, "field 'title'", TextView.class);
        target.cost = Utils.findRequiredViewAsType(source, R.id.cost_study, "field 'cost'", TextView.class);
        target.colorHr = Utils.findRequiredViewAsType(source, R.id.color_study_hor, "field 'colorHr'", LinearLayout.class);
        target.icAdd = Utils.findRequiredViewAsType(source, R.id.study_buy_status, "field 'icAdd'", ImageView.class);
        target.view = Utils.findRequiredViewAsType(source, R.id.item_study, "field 'view'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyViewHolder target = this.target;
        // After the first unbind the target is null, so calling it again throws instead of
        // clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.color = null;
        target.icon = null;
        target.title = null;
        target.cost = null;
        target.colorHr = null;
        target.icAdd = null;
        target.view = null;
    }
}
