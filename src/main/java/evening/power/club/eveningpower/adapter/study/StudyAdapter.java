/*
 * Fills each row of a RecyclerView list with one Study: title, formatted cost, two colour strips,
 * a bought marker and an asset icon. Tapping the row opens that study's detail screen. The context
 * passed in must be a WelcomeActivity, because the constructor casts it and the click handler uses
 * its fragment manager.
 */
package evening.power.club.eveningpower.adapter.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.model.Study;
import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;
import evening.power.club.eveningpower.view.welcome.fragment.ViewStudyFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Study> studies;
    private LayoutInflater inflater;
    private StudyViewHolder item;
    private Context context;
    private WelcomeActivity activity;

    public StudyAdapter(List<Study> studies, Context context) {
        this.studies = studies;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        activity = (WelcomeActivity)context;
    }

    @Override
    public int getItemCount() {
        return studies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Study current = studies.get(position);
        item = (StudyViewHolder) holder;
        String title = current.getTitle();
        // R.string.dollars is a format string, and the study's cost is placed into it.
        String cost = context.getString(R.string.dollars, current.getCost());
        item.title.setText(title);
        item.cost.setText(cost);
        String color = "#"+current.getColor();
        boolean isBuy = current.isBuy();
        item.color.setBackgroundColor(Color.parseColor(color));
        item.colorHr.setBackgroundColor(Color.parseColor(color));
        // The bought marker shows only when isBuy is true. GONE also takes away its space in the
        // row layout.
        item.icAdd.setVisibility((isBuy) ? View.VISIBLE : View.GONE);
        try (InputStream stream = context.getAssets().open(current.getImage())) {
            Drawable iconTask = Drawable.createFromStream(stream,null);
            item.icon.setImageDrawable(iconTask);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // captures this bind's Study, so the click opens the right uuid.
        item.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever fragment_container holds with the study's detail fragment and
                // adds the transaction to the back stack, so Back returns to this list.
                activity.getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                        .addToBackStack(null)
                        .replace(R.id.fragment_container, ViewStudyFragment.newInstance(current.getUuid()))
                        .commit();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_study, parent, false);
        return new StudyViewHolder(view);
    }
}
