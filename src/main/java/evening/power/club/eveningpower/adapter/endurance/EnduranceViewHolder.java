/*
 * Holds the views of one endurance row. ButterKnife.bind in the constructor fills the
 * package-private fields from their ids, so the adapter can write to them as soon as the holder
 * exists.
 */
package evening.power.club.eveningpower.adapter.endurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

public class EnduranceViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.icon_task)
    ImageView icon;
    @BindView(R.id.title_task)
    TextView title;
    @BindView(R.id.sub_title)
    TextView sub;
    @BindView(R.id.color_task_hor)
    LinearLayout colorHr;
    @BindView(R.id.color_task)
    LinearLayout color;
    @BindView(R.id.icon_day)
    ImageView day;
    @BindView(R.id.icon_week)
    ImageView week;

    public EnduranceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
