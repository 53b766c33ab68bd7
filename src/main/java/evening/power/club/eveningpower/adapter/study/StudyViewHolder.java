/*
 * Holds the views of one study row, including the root layout that takes the click listener.
 * ButterKnife fills the package-private fields from their ids in the constructor, so the adapter
 * can use them right after construction.
 */
package evening.power.club.eveningpower.adapter.study;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

public class StudyViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.color_study)
    LinearLayout color;
    @BindView(R.id.icon_study)
    ImageView icon;
    @BindView(R.id.title_study)
    TextView title;
    @BindView(R.id.cost_study)
    TextView cost;
    @BindView(R.id.color_study_hor)
    LinearLayout colorHr;
    @BindView(R.id.study_buy_status)
    ImageView icAdd;
    @BindView(R.id.item_study)
    ConstraintLayout view;

    public StudyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
