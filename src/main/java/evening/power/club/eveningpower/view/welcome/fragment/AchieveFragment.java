/*
 * Shows the achievement list in a two-column grid. Each time the view is created, it first asks
 * PremiumControl to show the premium message for achievements. It then loads every Achieve from
 * AchieveManager and hands them to an AchieveAdapter. The bound RecyclerView is filled within
 * onCreateView and kept no longer than that.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.adapter.achieve.AchieveAdapter;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.dbmanager.AchieveManager;
import evening.power.club.eveningpower.model.Achieve;

import java.util.List;

public class AchieveFragment extends Fragment {

    @BindView(R.id.achieve_recycler_view)
    RecyclerView achieveList;

    public AchieveFragment() {
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_achieve, container, false);
        ButterKnife.bind(this, view);
        // The control gets this fragment as well as the context; showDialog receives the
        // achievement-specific premium text.
        PremiumControl control = new PremiumControl(getContext(), this);
        control.showDialog(getString(R.string.text_msg_to_premium_achieve));
        List<Achieve> list = AchieveManager.get(getContext()).getAchieves();
        AchieveAdapter adapter = new AchieveAdapter(list, getContext());
        // A span count of 2 lays items out in pairs, so five achievements fill three rows with one
        // cell in the last.
        achieveList.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        achieveList.setAdapter(adapter);
        return view;
    }
}
