/*
 * Shows the tasks from TaskManager.getTasks in a vertical list driven by an UnlocksAdapter.
 * onCreateView inflates the layout, binds unlocksList through ButterKnife, loads the tasks once
 * and attaches the adapter. The list is not refreshed afterwards, so new data appears only when
 * the view is recreated.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.adapter.unlock.UnlocksAdapter;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

public class UnlocksFragment extends Fragment {

    @BindView(R.id.unlocks_recycler_view)
    RecyclerView unlocksList;

    public UnlocksFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootViews = inflater.inflate(R.layout.fragment_unloks_list, container,false);
        // unlocksList is null until this bind call has run.
        ButterKnife.bind(this,rootViews);

        // The null argument is passed to getTasks as it stands; how the result is chosen is
        // decided inside TaskManager.
        List<Task> unlocks = TaskManager.get(getContext()).getTasks(null);

        UnlocksAdapter adapter = new UnlocksAdapter(unlocks,rootViews.getContext());

        // The RecyclerView needs a layout manager as well as the adapter before it shows any rows.
        this.unlocksList.setLayoutManager(new LinearLayoutManager(rootViews.getContext()));
        this.unlocksList.setAdapter(adapter);

        return rootViews;
    }
}
