/*
 * Binds a list of achievements to grid cells. onCreateViewHolder inflates item_achieve into an
 * AchieveViewHolder, and onBindViewHolder fills that holder from the Achieve at the same position.
 * For each cell the title comes straight from the model, the text from a TextConstructor, and the
 * image from an asset file. The list and context are kept as passed in, so changes to the list
 * must be reported to the adapter.
 */
package evening.power.club.eveningpower.adapter.achieve;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.achieve.TextConstructor;
import evening.power.club.eveningpower.model.Achieve;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Grid of achievements: each cell shows the asset image, the title and the text TextConstructor
 * builds from the achievement's type, level, earned flag and description.
 */
public class AchieveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: getItemCount and onBindViewHolder read it directly, so a null list throws
     * NullPointerException on first use.
     */
    private List<Achieve> achieves;
    private LayoutInflater inflater;
    private Context context;

    public AchieveAdapter(List<Achieve> achieves, Context context) {
        this.achieves = achieves;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return achieves.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Achieve current = achieves.get(position);
        AchieveViewHolder item = (AchieveViewHolder) holder;
        // A new TextConstructor is made for every bind and given the type, level, earned flag and
        // description before getDescription is read.
        TextConstructor constructor = new TextConstructor(context);
        constructor.setType(current.getIdentifier());
        constructor.setLevel(current.getLevel());
        constructor.setEarned(current.isEarned());
        constructor.setDescription(current.getDescription());
        item.title.setText(current.getTitle());
        item.description.setText(constructor.getDescription());
        // getImage names a file under the app's assets. The try-with-resources closes the stream
        // even when decoding fails. If the file cannot be opened, the trace is printed and
        // setImageDrawable is not called.
        try (InputStream stream = context.getAssets().open(current.getImage())) {
            // Drawable.createFromStream returns null when the bytes cannot be decoded, and setting
            // null clears the image.
            Drawable image = Drawable.createFromStream(stream, null);
            item.image.setImageDrawable(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout params of item_achieve apply.
        View view = inflater.inflate(R.layout.item_achieve, parent, false);
        return new AchieveViewHolder(view);
    }
}
