/*
 * Lists completed tasks and refreshes them each time the fragment resumes. onCreateView binds the
 * RecyclerView and attaches a TasksAdapter over an empty list. onResume, which the lifecycle runs
 * after the view exists, loads getTasksDone and pushes the result into the adapter. So the list
 * shows nothing until the first resume, then the current done tasks on every return to the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.adapter.tasks.TasksAdapter;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends Fragment {

    @BindView(R.id.tasks_recycler_view)
    RecyclerView tasksList;

    TextView coinCount;

    /**
     * Replaced on every resume by the list returned from TaskManager. A non-null value also tells
     * onResume that onCreateView has run.
     */
    List<Task> tasks;

    TasksAdapter adapter;

    public TaskListFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootViews = inflater.inflate(R.layout.fragment_tasks_list, container, false);
        ButterKnife.bind(this,rootViews);

        // Starting with an empty list lets the adapter and RecyclerView be wired up before any
        // data is loaded.
        tasks = new ArrayList<>();
        adapter = new TasksAdapter(tasks, rootViews.getContext());
        tasksList.setLayoutManager(new LinearLayoutManager(rootViews.getContext()));
        tasksList.setAdapter(adapter);

        return rootViews;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when onCreateView has not set up the adapter and list.
        if ((adapter != null) && (tasks != null)){
            tasks = TaskManager.get(getContext()).getTasksDone();
            // The adapter gets the new list, and notifyDataSetChanged makes the RecyclerView
            // redraw every row from it.
            adapter.updateList(tasks);
            adapter.notifyDataSetChanged();
        }
    }
}
