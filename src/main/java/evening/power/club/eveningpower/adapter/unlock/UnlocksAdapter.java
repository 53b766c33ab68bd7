/*
 * Binds a list of Task objects to rows inflated from R.layout.item_unlock, showing title,
 * subtitle, cost, colour, asset icon and a status icon. Each bind stores the holder in the item
 * field so setDrawable can set the status icon on it. Tasks that are not premium get the premium
 * icon, and a tap opens PremiumTaskDialog. Premium tasks that cannot be unlocked show a lock
 * message and open LockLevelDialog. The rest open a ViewUnlockFragment in the WelcomeActivity
 * fragment container.
 */
package evening.power.club.eveningpower.adapter.unlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.view.dialog.LockLevelDialog;
import evening.power.club.eveningpower.view.dialog.PremiumTaskDialog;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewUnlockFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UnlocksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Task> tasks;
    private LayoutInflater inflater;
    private Context context;
    private PremiumControl control;
    private WelcomeActivity activity;
    /**
     * Set at the start of every bind and read by setDrawable, so setDrawable must only be called
     * after item is assigned for the current row.
     */
    private UnlocksViewHolder item;
    private DialogFragment dialog;

    public UnlocksAdapter(List<Task> tasks, Context context) {
        this.tasks = tasks;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The constructor casts context to WelcomeActivity, so any other context throws
        // ClassCastException here.
        this.activity = (WelcomeActivity) context;
        control = new PremiumControl(context);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Task task = tasks.get(position);
        item = (UnlocksViewHolder) holder;

        String name = task.getTitle(), cost, colorCategory;
        boolean isPremium = task.isPremium(), unlock = task.isEnableUnlock();
        colorCategory = "#" + task.getColor();
        // Premium tasks show their unlock cost through R.string.dollars; the others show "-".
        cost = isPremium ? context.getString(R.string.dollars, task.getCostUnlock()) : "-";

        // The first true test picks the icon: add-task 0, locked 1, unlockable 2, otherwise 3.
        // Non-premium tasks are later set to icon 4.
        if (task.isAddTask()) setDrawable(0);
        else if (task.isLock()) setDrawable(1);
        else if (task.isEnableUnlock()) setDrawable(2);
        else if (!task.isEnableUnlock()) setDrawable(3);
        else if (!task.isPremium()) setDrawable(4);

        // For a premium task that cannot be unlocked, the title becomes
        // R.string.lock_task_low_level and the cost "-"; a non-premium one gets
        // R.string.lock_task_no_premium. The subtitle is then hidden.
        if (!unlock) {
            if (isPremium) {
                name = context.getString(R.string.lock_task_low_level);
            } else {
                name = context.getString(R.string.lock_task_no_premium);
            }
            cost = "-";
        }
        item.subTitle.setText(task.getSubTitle());
        item.subTitle.setVisibility(unlock ? View.VISIBLE : View.GONE);
        item.titleTask.setText(name);
        item.taskCost.setText(cost);

        // The colour gets a '#' prefix, as in "#" plus "FF5722"; parseColor throws on an invalid
        // value.
        item.colorCategory.setBackgroundColor(Color.parseColor(colorCategory));
        item.bottomColor.setBackgroundColor(Color.parseColor(colorCategory));

        // On IOException the trace is printed and the icon keeps its previous drawable.
        try (InputStream stream = context.getAssets().open(task.getImage())) {
            Drawable drawable = Drawable.createFromStream(stream, null);
            item.iconTask.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Sets the tap action: a non-premium task shows PremiumTaskDialog, a premium locked task
        // shows LockLevelDialog, and an unlockable one opens ViewUnlockFragment for its uuid.
        // Example: premium, enableUnlock false gives icon 3, the low-level title, cost "-" and
        // LockLevelDialog on tap.
        if (!task.isPremium()) {
            setDrawable(4);
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog = new PremiumTaskDialog();
                     dialog.show(activity.getSupportFragmentManager(), null);
                }
            });
        } else if (!task.isEnableUnlock()) {
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   dialog = new LockLevelDialog();
                   dialog.show(activity.getSupportFragmentManager(), null);
                }
            });
        } else {
            item.itemUnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.getSupportFragmentManager()
                            .beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                            .addToBackStack(null)
                            .replace(R.id.fragment_container, ViewUnlockFragment.newInstance(task.getUuid()))
                            .commit();
                }
            });
        }
    }

    /**
     * Maps 0 to 4 to a status drawable and sets it on the current item; any other value leaves
     * unlockedStatus null and clears the icon.
     */
    private void setDrawable(int type) {
        Drawable unlockedStatus = null;
        switch (type) {
            case 0:
                unlockedStatus = context.getResources().getDrawable(R.drawable.ic_add_task);
                break;
            case 1:
                unlockedStatus = context.getResources().getDrawable(R.drawable.ic_enable_true);
                break;
            case 2:
                unlockedStatus = context.getResources().getDrawable(R.drawable.ic_unlock_task);
                break;
            case 3:
                unlockedStatus = context.getResources().getDrawable(R.drawable.ic_enable_false);
                break;
            case 4:
                unlockedStatus = context.getResources().getDrawable(R.drawable.ic_prem);
                break;
        }
        item.unlockStatus.setImageDrawable(unlockedStatus);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_unlock, parent, false);
        return new UnlocksViewHolder(view);
    }
}
