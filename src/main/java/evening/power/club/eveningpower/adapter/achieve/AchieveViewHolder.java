/*
 * Holds the image, title and description views of one achievement cell. They are looked up once
 * when the holder is made, so each bind only sets values.
 */
package evening.power.club.eveningpower.adapter.achieve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

/**
 * Cell views for item_achieve. The fields are package-private so AchieveViewHolder_ViewBinding
 * can assign them.
 */
public class AchieveViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.achieve_image)
    ImageView image;
    @BindView(R.id.achieve_title)
    TextView title;
    @BindView(R.id.achieve_description)
    TextView description;

    public AchieveViewHolder(View itemView) {
        super(itemView);
        // Fills the three fields through AchieveViewHolder_ViewBinding, which throws
        // IllegalStateException if item_achieve lacks one of the ids.
        ButterKnife.bind(this, itemView);
    }
}
