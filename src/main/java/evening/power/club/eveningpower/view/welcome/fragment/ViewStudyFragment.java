/*
 * Shows one study in detail and lets the user buy it with coins. newInstance stores the study's
 * UUID in the fragment arguments. onCreateView binds the views, finds the coin counter in the host
 * activity, then calls initTask to load the study and create a StudyTransaction. It then calls
 * initStudy to fill the texts, colour strip and icon. initTask must run first, because study and
 * transaction stay null until it does. initButton picks what the description shows, and onClickBuy
 * calls it again after a successful purchase to hide the buy button and reveal the full text.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.AddCoin;
import evening.power.club.eveningpower.controllers.dbmanager.StudyManager;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.controllers.transaction.StudyTransaction;
import evening.power.club.eveningpower.model.Study;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

public class ViewStudyFragment extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preview_description)
    TextView preview;
    @BindView(R.id.full_description)
    TextView description;
    @BindView(R.id.icon_study)
    ImageView icon;
    @BindView(R.id.color)
    LinearLayout color;
    @BindView(R.id.study_buy)
    ImageView studyBuy;
    @BindView(R.id.text_subtitle)
    TextView subtitle;

    /**
     * Loaded in initTask from the UUID in the arguments; every other method reads it.
     */
    private Study study;
    private static final String ARG_TASK_ID = "study_id";
    private StudyTransaction transaction;
    /**
     * Lives in the activity layout, not in this fragment's layout, so ButterKnife does not bind
     * it. onCreateView looks it up instead.
     */
    TextView coinCount;

    /**
     * On a successful purchase this refreshes the counter from the user's current cash, reruns
     * initButton and plays the coin sound. If buyStudy returns false, fadeAnimation runs on the
     * pressed button instead.
     */
    @OnClick(R.id.study_buy)
    void onClickBuy(View v){
        if (transaction.buyStudy(study)){
            coinCount.setText(String.valueOf(UserManager.get(getContext()).getUser().getCash()));
            initButton();
            AddCoin.musicCoin(getContext());
        }
        else {
            Animation.fadeAnimation(v,v);
        }
    }

    /**
     * Arguments are kept by the framework when the fragment is recreated, so the id survives.
     */
    public static ViewStudyFragment newInstance(UUID taskId){
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, taskId);
        ViewStudyFragment fragment = new ViewStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initTask(){
        // Needs arguments that contain the id; without them getArguments returns null and this
        // line throws.
        UUID taskId = (UUID)getArguments().getSerializable(ARG_TASK_ID);
        study = StudyManager.get(getActivity()).getStudy(taskId);
        transaction = new StudyTransaction(getContext());
    }

    private void initButton(){
        // When the study is bought, the buy button is hidden and the stored description is
        // rendered as HTML. Otherwise the not_buy_text placeholder is shown and the button stays
        // visible.
        if (transaction.isBuy(study)) {
            studyBuy.setVisibility(View.GONE);
            Spanned text = Html.fromHtml(study.getDescription());
            description.setText(text);
        } else {
            description.setText(getString(R.string.not_buy_text));
        }

    }

    private void setImage(){
        // getImage is opened as a path inside the app's assets. Try-with-resources closes the
        // stream even if decoding fails.
        try (InputStream stream = getActivity().getAssets().open(study.getImage())) {
            Drawable icon = Drawable.createFromStream(stream,null);
            this.icon.setImageDrawable(icon);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initStudy(){
        String title = study.getTitle();
        String subTitle = study.getSubTitle();
        Spanned preview = Html.fromHtml(study.getPreviewDescription());
        // The stored colour has no leading '#', so one is added; for example FF8800 becomes
        // #FF8800. Color.parseColor throws if the result is not a valid colour string.
        String colorValue = "#" + study.getColor();

        this.title.setText(title);
        this.subtitle.setText(subTitle);
        this.preview.setText(preview);
        this.color.setBackgroundColor(Color.parseColor(colorValue));

        // Must run after the views are bound and study is loaded, since it reads both.
        initButton();

        setImage();


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_study, container,false);
        ButterKnife.bind(this, view);
        // requireNonNull makes this fail at once if the fragment has no activity, rather than
        // failing later when the counter is used.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        initTask();
        initStudy();

        return view;
    }
}
