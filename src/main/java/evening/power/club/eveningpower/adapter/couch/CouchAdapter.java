/*
 * Binds couches to item_couch rows and wires each row's click to replace the contents of
 * fragment_container with that couch's ViewCouchFragment. The context given must be the
 * WelcomeActivity, whose fragment manager runs the transaction. The list is held as passed in and
 * read on every bind.
 */
package evening.power.club.eveningpower.adapter.couch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.model.Couch;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.couch.ViewCouchFragment;

import java.util.List;

/**
 * Lists couches with title, preview, cost and a bought marker. Tapping a row opens that couch's
 * ViewCouchFragment.
 */
public class CouchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Couch> couches;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The same object as context, cast once so the click handler can reach
     * getSupportFragmentManager.
     */
    private WelcomeActivity activity;

    public CouchAdapter(List<Couch> couches, Context context) {
        this.couches = couches;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The context must be a WelcomeActivity, or this cast throws ClassCastException.
        activity = (WelcomeActivity) context;
    }

    @Override
    public int getItemCount() {
        return couches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // final so the anonymous listener can capture this row's couch. Each bind sets a new
        // listener, so a recycled row opens the couch it currently shows.
        final Couch current = couches.get(position);
        CouchViewHolder item = (CouchViewHolder) holder;
        item.title.setText(current.getTitle());
        // The preview is stored as HTML markup and rendered to styled text here.
        item.preview.setText(Html.fromHtml(current.getPreviewDescription()));
        // R.string.dollars is a format string that takes the cost as its single argument.
        item.cost.setText(context.getString(R.string.dollars, current.getCost()));
        // The marker shows only for couches whose open flag is set. GONE, rather than INVISIBLE,
        // also removes the space it would take.
        item.icBuy.setVisibility(current.isOpen() ? View.VISIBLE : View.GONE);
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // addToBackStack lets Back return from the couch detail to this list. The fragment
                // receives only the couch's UUID.
                activity.getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewCouchFragment.newInstance(current.getUuid()))
                        .commit();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_couch, parent, false);
        return new CouchViewHolder(view);
    }
}
