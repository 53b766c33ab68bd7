package evening.power.club.eveningpower.adapter.achieve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

/**
 * Fills and clears the three view fields of one AchieveViewHolder.
 */
public class AchieveViewHolder_ViewBinding implements Unbinder {
    private AchieveViewHolder target;

    @UiThread
    public AchieveViewHolder_ViewBinding(AchieveViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from item_achieve or the
        // view's type differs from the field's type.
        target.image = Utils.findRequiredViewAsType(source, R.id.achieve_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.achieve_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.achieve_description, "field 'description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchieveViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.description = null;
    }
}
