package evening.power.club.eveningpower.adapter.couch.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

/**
 * The tasks of one couch. Rows and clicks are those of the unlock list; the subtitle shows the
 * task's couch description instead.
 */
public class UnlocksAdapter extends evening.power.club.eveningpower.adapter.unlock.UnlocksAdapter {

    private List<Task> tasks;

    public UnlocksAdapter(List<Task> tasks, Context context) {
        super(tasks, context);
        this.tasks = tasks;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView subTitle = holder.itemView.findViewById(R.id.sub_title);
        subTitle.setText(tasks.get(position).getCouchDescription());
        subTitle.setVisibility(View.VISIBLE);
    }
}
