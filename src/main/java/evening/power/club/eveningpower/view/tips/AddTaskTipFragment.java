/*
 * Ends the tip walk-through. onCreateView inflates, binds and fills the tip text. onNextClick then
 * takes three steps in order: it saves the done flag, shows the activity's three hidden controls,
 * and replaces this fragment with the task list in the same container.
 */
package evening.power.club.eveningpower.view.tips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.welcome.fragment.TaskListFragment;

import java.util.Objects;

/**
 * Last tip screen: adding a task to the day. The include view ends the tips and opens the task
 * list, where later launches start.
 */
public class AddTaskTipFragment extends Fragment {

    @BindView(R.id.tips_text)
    TextView text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tips_add_task, container, false);
        // Binding must run before the text is set, since the text field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        text.setText(Html.fromHtml(getString(R.string.add_task_tip_text)));

        return view;
    }

    @OnClick(R.id.include)
    void onNextClick() {
        // After this, AppPreferences.getTips returns true on every later call.
        new AppPreferences(getContext()).setTipsDone();

        // SingleFragmentActivity hid these views while the tips were shown.
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        // Each of these ids must be in the activity's layout. If one is not, findViewById returns
        // null and setVisibility throws NullPointerException.
        activity.findViewById(R.id.main_menu).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.start_video).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.settings_image).setVisibility(View.VISIBLE);

        // The tips are not put on the back stack, so Back cannot reopen them.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new TaskListFragment()).commit();
    }
}
