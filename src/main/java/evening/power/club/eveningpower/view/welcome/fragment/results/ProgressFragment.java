/*
 * Shows tasks split into four categories, each in its own reversed list. onCreateView binds the
 * four recycler views, shows a premium dialog and starts InitProgressView with the category
 * strings, passing itself as the GetList listener. InitProgressView then calls getTasks with a
 * ProgressList, which fills each recycler view through initAdapter.
 */
package evening.power.club.eveningpower.view.welcome.fragment.results;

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
import evening.power.club.eveningpower.adapter.progress.ProgressAdapter;
import evening.power.club.eveningpower.controllers.InitProgressView;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.progress.ProgressList;
import evening.power.club.eveningpower.interfaces.GetList;
import evening.power.club.eveningpower.model.Task;

import java.util.List;

public class ProgressFragment extends Fragment implements GetList {

    @BindView(R.id.spirit_list)  RecyclerView spiritList;
    @BindView(R.id.energy_list)  RecyclerView energyList;
    @BindView(R.id.purity_list)  RecyclerView purityList;
    @BindView(R.id.health_list)  RecyclerView healthList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        ButterKnife.bind(this, view);
        new PremiumControl(getContext(), this).showDialog(getString(R.string.text_msg_premium_progress_update));
        InitProgressView init = new InitProgressView(getContext());
        // The four task-type strings are passed to the background task in the order it reads
        // them: spirit, energy, health, purity.
        String[] param = new String[]{getString(R.string.spirit_type_task),
                                      getString(R.string.energy_type_task),
                                      getString(R.string.health_type_task),
                                      getString(R.string.purity_type_task)};
        // The lists are filled only when getTasks is called back, not here.
        init.startInit(this).execute(param);
        return view;
    }

    @Override
    public void getTasks(ProgressList progressList) {
        initAdapter(progressList.getSpirit(), spiritList);
        initAdapter(progressList.getEnergy(), energyList);
        initAdapter(progressList.getHealth(), healthList);
        initAdapter(progressList.getPurity(), purityList);
    }

    /**
     * Each call builds a fresh adapter and layout manager, since one layout manager cannot be
     * shared between RecyclerViews.
     */
    private void initAdapter(List<Task> list, RecyclerView recyclerView) {
        ProgressAdapter adapter = new ProgressAdapter(list, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts the last list element at the top, so tasks [a, b, c] appear from top
        // to bottom as c, b, a.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
