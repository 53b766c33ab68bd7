/*
 * Fills each row of a RecyclerView list with one Task's icon and a reward-status image. Each bind
 * builds a GetProgressRewards from the task and context and shows the drawable its getRewards
 * returns. The icon is chosen first as a lock image or the task's asset image, and then the
 * premium image replaces it when isPremium is false.
 */
package evening.power.club.eveningpower.adapter.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.progress.GetProgressRewards;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Task> tasks;
    private Context context;

    public ProgressAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task current = tasks.get(position);
        ProgressViewHolder item = (ProgressViewHolder) holder;
        GetProgressRewards rewards = new GetProgressRewards(current, context);
        if (!current.isEnableUnlock()) {
            Drawable lock = context.getResources().getDrawable(R.drawable.ic_lock_task);
            item.icon.setImageDrawable(lock);
        } else {
            // The asset stream is closed by try-with-resources. If opening it fails, only the
            // trace is printed and the recycled holder keeps its earlier icon.
            try (InputStream stream = context.getAssets().open(current.getImage())) {
                Drawable iconTask = Drawable.createFromStream(stream,null);
                item.icon.setImageDrawable(iconTask);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!current.isPremium()){
            Drawable prem = context.getResources().getDrawable(R.drawable.ic_prem);
            item.icon.setImageDrawable(prem);
        }
        // Set last and on its own, so the status image appears whatever the lock or premium state.
        item.status.setImageDrawable(rewards.getRewards());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_progress, parent, false);
        return new ProgressViewHolder(view);
    }
}
