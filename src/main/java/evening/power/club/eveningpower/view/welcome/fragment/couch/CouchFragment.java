/*
 * Shows a list of all couches. It inflates the layout, binds the recycler view, shows a premium
 * dialog, loads the couches from CouchManager and hands them to a CouchAdapter in a vertical list,
 * all inside one onCreateView call.
 */
package evening.power.club.eveningpower.view.welcome.fragment.couch;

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
import evening.power.club.eveningpower.adapter.couch.CouchAdapter;
import evening.power.club.eveningpower.controllers.PremiumControl;
import evening.power.club.eveningpower.controllers.dbmanager.CouchManager;
import evening.power.club.eveningpower.model.Couch;

import java.util.List;

public class CouchFragment extends Fragment {

    @BindView(R.id.couch_recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_couch, container, false);
        // Binding must come before any use of recyclerView, which stays null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, view);
        // The premium dialog is shown with the couch-update message, and the code below still
        // builds the list in the same call.
        new PremiumControl(getContext(), this).showDialog(getString(R.string.text_msg_premium_couch_update));
        List<Couch> listCouch = CouchManager.get(getContext()).getCouches();
        CouchAdapter adapter = new CouchAdapter(listCouch, getContext());
        // A LinearLayoutManager with default settings lays the couches out top to bottom, one per
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
