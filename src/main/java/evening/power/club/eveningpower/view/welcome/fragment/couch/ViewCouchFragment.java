/*
 * Shows one couch, chosen by the UUID that newInstance places in its arguments, and lets the user
 * buy it with a switch. onCreateView binds views, loads the couch and a CouchTransaction, then
 * fills in the title, preview and cost. The full description and task list appear only once the
 * transaction reports the couch as bought. A successful purchase refreshes the activity's coin
 * counter and reruns the same reveal step, while a failed one turns the switch back off.
 */
package evening.power.club.eveningpower.view.welcome.fragment.couch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.adapter.couch.task.UnlocksAdapter;
import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.CouchManager;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.controllers.transaction.CouchTransaction;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.model.Task;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ViewCouchFragment extends Fragment {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.preview_description) TextView preview;
    @BindView(R.id.full_description) TextView fullDescription;
    @BindView(R.id.switch_buy) Switch buy;
    @BindView(R.id.cost) TextView cost;
    @BindView(R.id.ll_buy) LinearLayout llBuy;
    @BindView(R.id.task_list) RecyclerView taskList;

    /**
     * This view lives in the host activity's layout, not this fragment's, so it is looked up there
     * instead of bound.
     */
    TextView coinCount;
    private Couch couch;
    private UUID couchId;
    private CouchTransaction transaction;
    /**
     * Key under which newInstance stores the couch UUID and initCouch reads it back.
     */
    private static final String ARG_TASK_ID = "couch_id";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_couch, container, false);
        ButterKnife.bind(this, view);
        // requireNonNull throws here if the fragment has no activity, instead of failing later
        // when the counter is updated.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // initCouch must run first, because initView reads couch and transaction, which stay null
        // until then.
        initCouch();
        initView();
        return view;
    }

    private void initCouch() {
        // Arguments exist only when the fragment was made through newInstance; a fragment built
        // any other way fails at this line.
        couchId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        couch = CouchManager.get(getActivity()).getCouch(couchId);
        transaction = new CouchTransaction(getContext());
    }

    private void initView() {
        title.setText(couch.getTitle());
        Spanned strPrev = Html.fromHtml(couch.getPreviewDescription());
        preview.setText(strPrev);
        cost.setText(String.valueOf(couch.getCost()));
        initButton();
    }

    private void initButton() {
        // When the couch is not yet bought, this method does nothing and leaves the purchase row
        // as inflated.
        if (transaction.isBuy(couch)) {
            llBuy.setVisibility(View.GONE);
            Spanned strPrev = Html.fromHtml(couch.getDescription());
            fullDescription.setVisibility(View.VISIBLE);
            fullDescription.setText(strPrev);
            initTask();
            taskList.setVisibility(View.VISIBLE);
        }
    }

    private void initTask() {
        String[] tasksIds = couch.getTasksIds().split(", ");
        String[] descIds = couch.getDescIdTask().split(", ");
        // Interleave task ids with their description ids
        String[] numEl = new String[8];
        int it = 0;
        // The loop needs descIds to have at least as many entries as tasksIds. Example: tasks "t1,
        // t2" and descs "d1, d2" give [t1, d1, t2, d2, null, null, null, null], since the eight
        // slots hold four pairs.
        for (int i = 0; i < tasksIds.length; i++) {
            numEl[it++] = tasksIds[i];
            numEl[it++] = descIds[i];
        }
        // The whole array, trailing nulls included, goes to TaskManager.
        List<Task> tasks = TaskManager.get(getContext()).getTasksFoCouch(numEl);
        UnlocksAdapter adapter = new UnlocksAdapter(tasks, getContext());
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskList.setAdapter(adapter);
    }

    public static ViewCouchFragment newInstance(UUID couchId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, couchId);
        ViewCouchFragment fragment = new ViewCouchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.switch_buy)
    void onClickBuy() {
        // buyCouch reports success as a boolean; the switch only triggers the purchase, so its
        // checked state is reset by hand on failure.
        if (transaction.buyCouch(couch)) {
            // The counter is reread from the stored user instead of being computed here, so it
            // shows the cash left after buyCouch.
            coinCount.setText(String.valueOf(UserManager.get(getContext()).getUser().getCash()));
            AddCoin.musicCoin(getContext());
            // Rerunning initButton reveals the full description and task list once isBuy reports
            // the purchase.
            initButton();
        } else {
            buy.setChecked(false);
        }
    }
}
