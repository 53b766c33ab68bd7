/*
 * Shows the tasks that TaskManager.getToDoList returns in a vertical RecyclerView, each row drawn
 * by EnduranceAdapter. The view is inflated and bound first, and then the list and adapter are
 * attached, so a task changed while this screen is open shows only after the view is built again.
 */
package evening.power.club.eveningpower.view.welcome.fragment.endurance;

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
import evening.power.club.eveningpower.adapter.endurance.EnduranceAdapter;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

/**
 * Lists the tasks of the user's day with their day and week badges. The list is read once, when
 * the view is created.
 */
public class EnduranceFragment extends Fragment {

    @BindView(R.id.endurance_recycler_view)
    RecyclerView enduranceList;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public EnduranceFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_endurance, container, false);
        // Binding must come before the adapter is set below, because enduranceList is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        List<Task> tasks = TaskManager.get(getContext()).getToDoList();
        EnduranceAdapter adapter = new EnduranceAdapter(tasks, view.getContext());
        // Without a layout manager a RecyclerView lays out no items, so it must be set for any row
        // to show.
        enduranceList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        enduranceList.setAdapter(adapter);
        return view;
    }
}
