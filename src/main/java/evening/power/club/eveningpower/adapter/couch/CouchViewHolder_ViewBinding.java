package evening.power.club.eveningpower.adapter.couch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evening.power.club.eveningpower.R;

/**
 * Fills and clears the four view fields of one CouchViewHolder.
 */
public class CouchViewHolder_ViewBinding implements Unbinder {
    private CouchViewHolder target;

    @UiThread
    public CouchViewHolder_ViewBinding(CouchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from item_couch or the
        // view's type differs from the field's type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_couch, "field 'title'", TextView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.preview_couch, "field 'preview'", TextView.class);
        target.cost = Utils.findRequiredViewAsType(source, R.id.cost_couch, "field 'cost'", TextView.class);
        target.icBuy = Utils.findRequiredViewAsType(source, R.id.couch_buy_status, "field 'icBuy'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.preview = null;
        target.cost = null;
        target.icBuy = null;
    }
}
