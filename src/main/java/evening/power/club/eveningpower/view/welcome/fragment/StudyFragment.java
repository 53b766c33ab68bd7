/*
 * Shows the studies returned by StudyManager in a vertical RecyclerView. onCreateView inflates the
 * layout, binds studyList through ButterKnife, reads the studies once and hands them to a
 * StudyAdapter. Nothing reloads the list afterwards, so changed data appears only when the view is
 * created again.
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
import evening.power.club.eveningpower.adapter.study.StudyAdapter;
import evening.power.club.eveningpower.controllers.dbmanager.StudyManager;
import evening.power.club.eveningpower.model.Study;

import java.util.List;

public class StudyFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView and cleared again when the binding is unbound.
     */
    @BindView(R.id.study_recycler_view)
    RecyclerView studyList;
    public StudyFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootViews = inflater.inflate(R.layout.fragment_study_list, container, false);
        // This call must come before studyList is used; until then the field is null. ButterKnife
        // locates StudyFragment_ViewBinding to do the binding.
        ButterKnife.bind(this,rootViews);

        // This local variable has the same name as the field, which is why the field is written as
        // this.studyList below.
        List<Study> studyList = StudyManager.get(getContext()).getStudies();

        StudyAdapter studyAdapter = new StudyAdapter(studyList, rootViews.getContext());

        // Without a layout manager a RecyclerView lays out no items, so this is set along with the
        // adapter.
        this.studyList.setLayoutManager(new LinearLayoutManager(rootViews.getContext()));
        this.studyList.setAdapter(studyAdapter);

        return rootViews;
    }

}
