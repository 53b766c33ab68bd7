/*
 * Holds the icon and status image views of one progress row, filled by ButterKnife from their ids
 * when the holder is constructed.
 */
package evening.power.club.eveningpower.adapter.progress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

public class ProgressViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.icon_task)
    ImageView icon;
    @BindView(R.id.task_status)
    ImageView status;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
