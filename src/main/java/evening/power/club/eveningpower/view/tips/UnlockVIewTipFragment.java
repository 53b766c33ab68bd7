/*
 * Shows a tip screen that describes the first task returned by TaskManager: its title, subtitle,
 * unlock cost, duration, colour bars, asset image and a styled tip text. onCreateView inflates the
 * layout, binds the annotated fields with ButterKnife, loads the user and the task, and only then
 * calls init, because init needs both the bound views and the task. A tap on R.id.include replaces
 * this fragment in fragment_container with AddTaskTipFragment.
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
import android.text.Spanned;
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
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.Task;
import evening.power.club.eveningpower.model.User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class UnlockVIewTipFragment extends Fragment {

    private User user;
    private Task task;
    private TextView coinCount;

    @BindView(R.id.title_task)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.time_task)
    TextView time;
    @BindView(R.id.task_cost)
    TextView cost;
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

        View view = inflater.inflate(R.layout.fragment_tips_unlock, container, false);
        // requireNonNull throws if the fragment has no activity. coin_count is looked up in the
        // activity's view hierarchy, not in the fragment's own layout.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // The @BindView fields stay null until this call, so it must come before init.
        ButterKnife.bind(this, view);
        user = UserManager.get(getActivity()).getUser();
        task = TaskManager.get(getActivity()).getFirstTask();
        init();

        return view;
    }

    private void init() {
        title.setText(task.getTitle());
        subTitle.setText(task.getSubTitle());
        cost.setText(getString(R.string.dollars, task.getCostUnlock()));
        time.setText(getString(R.string.min, task.getTime()));
        // The stored colour has no leading '#'. For example, "FF8800" becomes "#FF8800", which
        // parseColor accepts. Text that is not a valid hex colour makes parseColor throw
        // IllegalArgumentException.
        String mColor = "#" + task.getColor();
        color.setBackgroundColor(Color.parseColor(mColor));
        colorHr.setBackgroundColor(Color.parseColor(mColor));
        // The string resource holds HTML markup, which fromHtml turns into styled spans for the
        // TextView.
        Spanned spanned = Html.fromHtml(getString(R.string.second_tip_text));
        text.setText(spanned);

        // task.getImage() is a path inside the app's assets. try-with-resources closes the stream.
        // If the asset cannot be opened, the image view keeps whatever it showed before and only a
        // stack trace is printed.
        try (InputStream stream = getActivity().getAssets().open(task.getImage())) {
            // createFromStream returns null when the data cannot be decoded, and in that case the
            // image view is cleared.
            Drawable drawable = Drawable.createFromStream(stream, null);
            image.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.include)
    void onNextClick() {
        // Nothing is added to the back stack, so pressing back does not return to this tip.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new AddTaskTipFragment()).commit();
    }
}
