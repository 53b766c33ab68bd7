/*
 * Holds the views of one task row so TasksAdapter can fill them on each bind without looking them
 * up again. ButterKnife fills the annotated fields from their R.id values when the constructor
 * runs.
 */
package evening.power.club.eveningpower.adapter.tasks;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

public class TasksViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.color_task)
    LinearLayout colorCategory;
    @BindView(R.id.icon_task)
    ImageView iconTask;
    @BindView(R.id.title_task)
    TextView titleTask;
    @BindView(R.id.time_task)
    TextView timeTask;
    @BindView(R.id.task_level)
    TextView taskLevel;
    @BindView(R.id.item_task)
    ConstraintLayout itemTask;
    @BindView(R.id.color_task_hor)
    LinearLayout bottomColor;
    @BindView(R.id.task_done_status)
    ImageView doneIcon;

    /**
     * ButterKnife.bind must run after super so itemView is set, and it fills every annotated field
     * before the adapter reads them.
     */
    public TasksViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
 }
