/*
 * Shows one task, looked up by the UUID passed through newInstance, and lets the user mark it done
 * for the day. onCreateView binds the layout fields, finds the coin counter in the hosting
 * activity, loads the task and then fills the views, so task is set before initView or onClickDone
 * read it. A tap on the done icon locks the icon, credits the reward, saves the task as done for
 * the day and records progress, time and income, with achievement updates for premium users only.
 * A task already done for the day opens in its completed state.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.achieve.Bourgeois;
import evening.power.club.eveningpower.controllers.achieve.Chain;
import evening.power.club.eveningpower.controllers.achieve.Spartan;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTimeManager;
import evening.power.club.eveningpower.controllers.dbmanager.AnalyticsTransactionsManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.progress.SetProgress;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

public class ViewTaskFragment extends Fragment {
    @BindView(R.id.textTitle) TextView title;
    @BindView(R.id.text_subtitle) TextView subtitle;
    @BindView(R.id.description) TextView description;
    @BindView(R.id.task_done) ImageView taskDone;
    @BindView(R.id.coin_add) ImageView coinAdd;
    @BindView(R.id.icon_task) ImageView icon;

    private Task task;
    private UUID taskId;
    /**
     * The coin counter is part of the activity layout, not this fragment's view, so it is found
     * through the activity and updated after each reward.
     */
    TextView coinCount;

    /**
     * Bundle key shared by newInstance, which writes the UUID, and initTask, which reads it back.
     */
    private static final String ARG_TASK_ID = "task_id";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_task, container, false);
        ButterKnife.bind(this, view);

        // requireNonNull throws at once if the fragment is not attached to an activity, instead of
        // failing later on findViewById.
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        coinCount = activity.findViewById(R.id.coin_count);

        // initTask must run before initView, which reads every shown field from task.
        initTask();

        initView();

        return view;
    }

    /**
     * dayComplete runs first and makes the icon unclickable, so later taps are ignored; the total
     * returned by AddCoin.completeTask is shown, and only then is the task saved with its day flag
     * set.
     */
    @OnClick(R.id.task_done)
    void onClickDone(View view) {
        Animation.fadeAnimation(view, view);
        dayComplete();

        Integer coin = AddCoin.completeTask(getContext(), task.getReward());
        coinCount.setText(coin.toString());

        task.setDayTask(true);
        TaskManager taskManager = TaskManager.get(getContext());
        taskManager.updateTask(task);

        // Progress, time and income records are written after the task has been saved as done.
        new SetProgress(task, getContext()).writeProgress();

        AnalyticsTimeManager.get(getContext()).addTime(task);

        AnalyticsTransactionsManager.get(getContext()).addIncome(task.getReward());

        AddCoin.musicCoin(getContext());

        // Achievement counters only advance for premium users; each check builds a new
        // PremiumControl.
        if(isPremium()) {
            Bourgeois.update(getContext());
            Chain.update(getContext());
            Spartan.update(getContext());
        }
    }

    /**
     * Puts the done icon in its finished state and shows the coin badge; used both after a tap and
     * when an already completed task is opened.
     */
    private void dayComplete() {
        taskDone.setClickable(false);
        taskDone.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_task));
        coinAdd.setVisibility(View.VISIBLE);
    }

    private void initTask() {
        // getArguments is only filled when the fragment was built by newInstance; otherwise this
        // line throws.
        taskId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        task = TaskManager.get(getActivity()).getTask(taskId);
    }

    /**
     * Loads the task image from the app assets by the path in task.getImage; an IOException is
     * only logged, leaving the icon unchanged, while the title and texts are still filled.
     */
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
        // The instruction is HTML markup, converted to styled text before display.
        Spanned textDescription = Html.fromHtml(task.getInstruction());
        description.setText(textDescription);

        // The stored day flag decides the state, so reopening a completed task shows the finished
        // icon that cannot be tapped.
        if(!task.isDayTask()) {
            taskDone.setClickable(true);
        } else {
           dayComplete();
        }
    }

    /**
     * Stores the UUID in the argument bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static ViewTaskFragment newInstance(UUID taskId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, taskId);

        ViewTaskFragment fragment = new ViewTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isPremium() {
        PremiumControl premiumControl = new PremiumControl(getContext());
        return premiumControl.isPremium();
    }
}
