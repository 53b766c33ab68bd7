/*
 * Draws one task from TaskManager as the tip example. onCreateView must bind the views and load
 * the task before calling init, which reads both. The color string is applied to a vertical and a
 * horizontal strip, and the icon is decoded from an asset file.
 */
package evening.power.club.eveningpower.view.tips;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.TaskManager;
import evening.power.club.eveningpower.model.Task;

import java.io.IOException;
import java.io.InputStream;

/**
 * Tip screen showing the first task from TaskManager as the task screen shows it. The include
 * view moves on to UnlockVIewTipFragment.
 */
public class TaskVIewTipFragment extends Fragment {

    private Task task;

    @BindView(R.id.title_task)
    TextView title;
    @BindView(R.id.time_task)
    TextView time;
    @BindView(R.id.task_level)
    TextView level;
    @BindView(R.id.color_task)
    LinearLayout color;
    @BindView(R.id.color_task_hor)
    LinearLayout colorHr;
    @BindView(R.id.icon_task)
    ImageView image;
    @BindView(R.id.tips_text)
    TextView text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tips_task_view, container, false);
        ButterKnife.bind(this, view);
        // The task is read again on each onCreateView, so a recreated view shows the current first
        // task. init assumes the task is not null.
        task = TaskManager.get(getActivity()).getFirstTask();
        init();

        return view;
    }

    private void init() {
        title.setText(task.getTitle());
        // The time and level numbers go in as format arguments to the min and lvl strings.
        time.setText(getString(R.string.min, task.getTime()));
        level.setText(getString(R.string.lvl, task.getLevel()));
        // getColor is expected without a leading '#'.
        String mColor = "#" + task.getColor();
        // Color.parseColor throws IllegalArgumentException on text it cannot read. For example, if
        // getColor already held "#FF0000", the result would be "##FF0000" and this line would
        // throw.
        color.setBackgroundColor(Color.parseColor(mColor));
        colorHr.setBackgroundColor(Color.parseColor(mColor));
        text.setText(Html.fromHtml(getString(R.string.task_tip_text)));

        // getImage is a path inside the app's assets. Try-with-resources closes the stream whether
        // decoding succeeds or fails.
        try (InputStream stream = getActivity().getAssets().open(task.getImage())) {
            Drawable drawable = Drawable.createFromStream(stream, null);
            image.setImageDrawable(drawable);
        } catch (IOException e) {
            // If the asset is missing or unreadable, the image view keeps what the layout gave it
            // and the rest of the screen still shows.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.include)
    void onNextClick() {
        // This fragment is not added to the back stack, so Back does not return to it.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new UnlockVIewTipFragment()).commit();
    }
}
