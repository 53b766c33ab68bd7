/*
 * Fills each row of a RecyclerView list with one Task: title, subtitle, two colour strips, day and
 * week progress badges, and an icon. Each bind builds a GetProgressRewards from the task and
 * context, takes its day and week counts, and turns them into badge drawables through getProgress.
 * The icon is chosen in two steps: first a lock image or the task's asset image, then the premium
 * image replaces it when isPremium is false. The task list is held by reference, so the item count
 * follows the list's current size.
 */
package evening.power.club.eveningpower.adapter.endurance;

import android.content.Context;
import android.graphics.Color;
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

public class EnduranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<Task> tasks;
    private Context context;

    public EnduranceAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Maps a day count of 0 to 6 and a week count of 0 to 4 onto badge drawables and sets both on
     * the holder. A value outside these ranges matches no case, so the drawable stays null and
     * setImageDrawable(null) clears that badge instead of keeping the one from a recycled row. For
     * example, day 7 and week 2 show no day badge and the two-week badge.
     */
    private void getProgress(int day, int week, EnduranceViewHolder holder){
        Drawable d = null;
        Drawable w = null;
        switch (day){
            case 0:
                d = context.getResources().getDrawable(R.drawable.ic_none_day);
                break;
            case 1:
                d = context.getResources().getDrawable(R.drawable.ic_one_day);
                break;
            case 2:
                d = context.getResources().getDrawable(R.drawable.ic_two_day);
                break;
            case 3:
                d = context.getResources().getDrawable(R.drawable.ic_three_day);
                break;
            case 4:
                d = context.getResources().getDrawable(R.drawable.ic_four_day);
                break;
            case 5:
                d = context.getResources().getDrawable(R.drawable.ic_five_day);
                break;
            case 6:
                d = context.getResources().getDrawable(R.drawable.ic_six_day);
                break;
        }
        switch (week){
            case 0:
                w = context.getResources().getDrawable(R.drawable.ic_none_week);
                break;
            case 1:
                w = context.getResources().getDrawable(R.drawable.ic_one_week);
                break;
            case 2:
                w = context.getResources().getDrawable(R.drawable.ic_two_week);
                break;
            case 3:
                w = context.getResources().getDrawable(R.drawable.ic_three_week);
                break;
            case 4:
                w = context.getResources().getDrawable(R.drawable.ic_four_week);
                break;
        }
        holder.day.setImageDrawable(d);
        holder.week.setImageDrawable(w);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Task current = tasks.get(position);
        EnduranceViewHolder item = (EnduranceViewHolder) holder;
        GetProgressRewards rewards = new GetProgressRewards(current, context);
        String title = current.getTitle();
        String sub = current.getSubTitle();
        // The stored colour has no leading hash, so one is added before parsing: "FF8800" becomes
        // "#FF8800". Color.parseColor throws IllegalArgumentException on a string it cannot read,
        // and that ends the whole bind.
        String color = "#"+current.getColor();
        int day = rewards.getDay();
        int week = rewards.getWeek();
        item.title.setText(title);
        item.sub.setText(sub);
        item.color.setBackgroundColor(Color.parseColor(color));
        item.colorHr.setBackgroundColor(Color.parseColor(color));
        getProgress(day, week, item);
        if (!current.isEnableUnlock()) {
            Drawable lock = context.getResources().getDrawable(R.drawable.ic_lock_task);
            item.icon.setImageDrawable(lock);
        } else {
            // The image value is an asset path, and try-with-resources closes the stream after
            // decoding. On IOException only the stack trace is printed, so the icon keeps whatever
            // drawable the recycled holder showed before.
            try (InputStream stream = context.getAssets().open(current.getImage())) {
                Drawable iconTask = Drawable.createFromStream(stream,null);
                item.icon.setImageDrawable(iconTask);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after the lock or asset choice, so when isPremium is false the premium image
        // replaces either one.
        if (!current.isPremium()){
            Drawable prem = context.getResources().getDrawable(R.drawable.ic_prem);
            item.icon.setImageDrawable(prem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_endurance, parent, false);
        return new EnduranceViewHolder(view);
    }
}
