/*
 * Holds the title, preview, cost and bought-marker views of one couch row. They are bound once per
 * holder, so CouchAdapter's binds only set content.
 */
package evening.power.club.eveningpower.adapter.couch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

/**
 * Row views for item_couch. The fields are package-private so CouchViewHolder_ViewBinding can
 * assign them.
 */
public class CouchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_couch)
    TextView title;
    @BindView(R.id.preview_couch)
    TextView preview;
    @BindView(R.id.cost_couch)
    TextView cost;
    @BindView(R.id.couch_buy_status)
    ImageView icBuy;

    public CouchViewHolder(View itemView) {
        super(itemView);
        // Throws IllegalStateException through CouchViewHolder_ViewBinding if item_couch lacks any
        // of the four ids or if a view has a different type.
        ButterKnife.bind(this, itemView);
    }
}
