/*
 * Binds a list of Task objects to RecyclerView rows inflated from R.layout.item_task, showing each
 * task's title, level, colour, asset icon and day-task mark. onCreateViewHolder inflates a row and
 * wraps it in a TasksViewHolder, and onBindViewHolder fills that holder from the task at the given
 * position. Tapping a row replaces the WelcomeActivity fragment container with a ViewTaskFragment
 * for that task's uuid and adds it to the back stack. The list can be swapped later through
 * updateList.
 */
package evening.power.club.eveningpower.adapter.tasks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewTaskFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position in getItemCount and onBindViewHolder; updateList swaps the
     * reference instead of copying.
     */
    private List<Task> tasks;
    private LayoutInflater inflater;
    private PremiumControl control;
    private Context context;


    /**
     * The context is kept for strings, assets and the click handler, which casts it to
     * WelcomeActivity, so it must be that activity or a tap throws ClassCastException.
     */
    public TasksAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        control = new PremiumControl(context);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Task task = tasks.get(position);
        TasksViewHolder item = (TasksViewHolder) holder;
        // Formats the task level into the R.string.lvl template.
        String level = context.getString(R.string.lvl, task.getLevel());
        item.titleTask.setText(task.getTitle());
        item.taskLevel.setText(level);
        // GONE rather than INVISIBLE, so rows that are not day tasks take no space for the icon.
        item.doneIcon.setVisibility(task.isDayTask() ? View.VISIBLE : View.GONE);
        // The stored colour has no leading '#', so "FF5722" becomes "#FF5722"; Color.parseColor
        // throws IllegalArgumentException if the result is not a valid colour string.
        String colorCategory = "#" + task.getColor();
        item.colorCategory.setBackgroundColor(Color.parseColor(colorCategory));
        item.bottomColor.setBackgroundColor(Color.parseColor(colorCategory));
        // The image is an asset path; try-with-resources closes the stream, and on IOException the
        // trace is printed and the icon keeps whatever drawable it already held.
        try (InputStream stream = context.getAssets().open(task.getImage())) {
            Drawable drawable = Drawable.createFromStream(stream, null);
            item.iconTask.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The listener captures the final task of this bind, and each rebind sets a new one, so a
        // recycled row opens the task now shown in it.
        item.itemTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation.fadeAnimation(view, view);
                ((WelcomeActivity) context).getSupportFragmentManager()
                        .beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewTaskFragment.newInstance(task.getUuid()))
                        .commit();
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = inflater.inflate(R.layout.item_task, parent, false);
        return new TasksViewHolder(view);
    }

    /**
     * Only replaces the reference; nothing here tells RecyclerView that the data changed.
     */
    public void updateList(List<Task> tasks) {
        this.tasks = tasks;
    }
}
