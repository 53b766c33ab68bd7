/*
 * Shows a task's details with two switches: one buys the unlock, the other adds the unlocked task
 * to the short day. onCreateView binds the views, creates the TaskTransaction that handles coins,
 * loads the task by the UUID from newInstance and fills the views. switchStatus sets both switches
 * from stored state before registering this fragment as their listener. onCheckedChanged then
 * passes each change to the transaction and, when the switch stays checked, updates the coin
 * counter, plays a sound and, for premium users, updates achievements.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.achieve.Career;
import evening.power.club.eveningpower.controllers.achieve.Climber;
import evening.power.club.eveningpower.controllers.achieve.Juggler;
import evening.power.club.eveningpower.controllers.achieve.Strategist;
import evening.power.club.eveningpower.controllers.achieve.Worker;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.transaction.TaskTransaction;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

public class ViewUnlockFragment extends Fragment
        implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.textTitle) TextView title;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.unlock_cost) TextView costUnlock;
    @BindView(R.id.add_task_cost) TextView costAddTask;
    @BindView(R.id.switch_unlock) Switch unlock;
    @BindView(R.id.switch_add_task) Switch addTask;

    @BindView(R.id.icon_task) ImageView icon;
    @BindView(R.id.text_subtitle) TextView subtitle;
    @BindView(R.id.instruction) TextView instruction;

    /**
     * Must exist before initView, because switchStatus asks it whether the task is unlocked.
     */
    private TaskTransaction transaction;
    private Task task;
    private UUID taskId;
    TextView coinCount;

    private static final String ARG_TASK_ID = "task_id";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_unlock, container, false);
        ButterKnife.bind(this, view);

        FragmentActivity activity = Objects.requireNonNull(getActivity());
        coinCount = activity.findViewById(R.id.coin_count);

        transaction = new TaskTransaction(getContext());
        // The coin total is shown as soon as the view is built, before any switch is touched.
        coinCount.setText(transaction.getCoin());

        initTask();
        initView();

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //switch unlock task
        if(buttonView.getId() == R.id.switch_unlock && unlock.isEnabled() && isChecked) {
            // unlockTask receives the switch itself, and the code reads its checked state
            // afterwards as the result of the purchase.
            transaction.unlockTask(task, unlock, getView());

            if(unlock.isChecked()) {
                //Task was unlocked: allow adding it and play the opening sound
                addTask.setEnabled(true);
                // After unlocking, the switch is disabled and dimmed to 0.5 alpha, the same look
                // switchStatus gives an unlocked task, so the unlock cannot be bought again.
                unlock.setEnabled(false);
                unlock.setAlpha(0.5f);

                coinCount.setText(transaction.getCoin());
                AddCoin.musicOpening(getContext());

                if(isPremium()) {
                    Climber.update(getContext(), task.getType());
                    int level = task.getLevel();

                    // Career skips level 1: level 3 updates it, level 1 does not.
                    if(level != 1) {
                        Career.update(getContext(), level);
                    }

                    Worker.update(getContext());
                }
            }
        }

        //switch add task in short day
        if(buttonView.getId() == R.id.switch_add_task && addTask.isEnabled()) {
            if(!task.isAddTask()) {
                // As with unlock, addToTask gets the switch, and its checked state afterwards
                // decides whether sound, coin update and achievements follow.
                transaction.addToTask(task, addTask);

                if(addTask.isChecked()) {
                    AddCoin.musicActivate(getContext());
                    coinCount.setText(transaction.getCoin());

                    if(isPremium()) {
                        Juggler.update(getContext());

                        // Strategist also requires the task's add flag to be set after addToTask.
                        if(task.isAddTask()) {
                            Strategist.update(getContext());
                        }
                    }
                }
            } else {
                // Removing the task from the short day only clears the flag and saves the task; no
                // coins are moved.
                task.setAddTask(false);
                TaskManager.get(getContext()).updateTask(task);
            }
        }
    }

    private void initTask() {
        // getArguments is only filled when the fragment was built by newInstance.
        taskId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        task = TaskManager.get(getActivity()).getTask(taskId);
    }

    private void initView() {
        Drawable drawable = null;

        try (InputStream stream = getContext().getAssets().open(task.getImage())) {
            drawable = Drawable.createFromStream(stream, null);
            icon.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        title.setText(task.getTitle());
        subtitle.setText(task.getSubTitle());

        Spanned textDescription = Html.fromHtml(task.getDescription());
        Spanned textInstruction = Html.fromHtml(task.getInstruction());
        description.setText(textDescription);
        instruction.setText(textInstruction);

        // Costs show the number followed by a fixed suffix character, so a cost of 50 shows as 50
        // and that character.
        String uc = task.getCostUnlock() + "\u00a7";
        String at = task.getCostAdd() + "\u00a7";
        costUnlock.setText(uc);
        costAddTask.setText(at);

        switchStatus();
    }

    private boolean isPremium() {
        PremiumControl premiumControl = new PremiumControl(getContext());
        return premiumControl.isPremium();
    }

    /**
     * Same argument-bundle factory as ViewTaskFragment; initTask reads the UUID back.
     */
    public static ViewUnlockFragment newInstance(UUID taskId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, taskId);

        ViewUnlockFragment fragment = new ViewUnlockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When isEnableLock is false both switches are disabled. Otherwise, for an unlocked task, add
     * is enabled and checked if already added, while unlock is disabled, dimmed and checked; for a
     * locked task, add is disabled and unlock is enabled, fully opaque and unchecked.
     */
    private void switchStatus() {
        boolean unlockTask = transaction.isUnlockTask(task);
        if(transaction.isEnableLock(task)) {
            //Set switch add task is enable if task was unlock
            addTask.setEnabled(unlockTask);
            //Check switch if task is already added
            addTask.setChecked(task.isAddTask());

            //Enable if task was lock
            unlock.setEnabled(!unlockTask);
            unlock.setAlpha(!unlockTask ? 1.0f : 0.5f);
            unlock.setChecked(unlockTask);
        } else {
            unlock.setEnabled(false);
            addTask.setEnabled(false);
        }

        // Listeners are attached last, so the setChecked calls above do not fire onCheckedChanged
        // and no transaction runs during setup.
        addTask.setOnCheckedChangeListener(this);
        unlock.setOnCheckedChangeListener(this);
    }
}
