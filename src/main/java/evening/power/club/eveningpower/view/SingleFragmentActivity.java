/*
 * Base activity that binds its views, arms the 17:00 reminder and hosts one fragment chosen from
 * AppPreferences. On a first creation it adds either TaskListFragment, optionally with a
 * promotional dialog picked by locale, or AddCoinTipsFragment with the main menu controls hidden.
 * The tracer button appears only for Russian or Ukrainian locales. On each resume it asks
 * UpdateTaskPreferences to run updateTask.
 */
package evening.power.club.eveningpower.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.preferences.UpdateTaskPreferences;
import evening.power.club.eveningpower.service.TaskService;
import evening.power.club.eveningpower.view.dialog.GameAdwDialog;
import evening.power.club.eveningpower.view.dialog.GameTracerAdwDialog;
import evening.power.club.eveningpower.view.dialog.PuzzleTownAdwDialog;
import evening.power.club.eveningpower.view.tips.AddCoinTipsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.TaskListFragment;

import java.util.Locale;

public abstract class SingleFragmentActivity extends AppCompatActivity {

    private static boolean RUN_ONCE = true;

    private AppPreferences appPref;

    //for Main menu
    @BindView(R.id.main_menu)
    ConstraintLayout mainMenu;
    @BindView(R.id.start_video)
    ImageView startVideo;
    @BindView(R.id.settings_image)
    ImageView settings;
    @BindView(R.id.loading_image)
    ImageView loadingImage;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loading_layout)
    ConstraintLayout loadingLayout;
    @BindView(R.id.tracer_adw_image)
    ImageView trackerBtn;

    private Context context;

    private Bundle savedInstanceState;

    /**
     * The tracer button shows only when the default language is Russian ("ru") or Ukrainian ("uk");
     * every other locale hides it.
     */
    private void checkLocate() {
        String language = Locale.getDefault().getLanguage();
        if (language.equals("ru") || language.equals("uk")) {
            trackerBtn.setVisibility(View.VISIBLE);
        } else {
            trackerBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Click handlers wired through SingleFragmentActivity_ViewBinding; each shows a fresh dialog
     * with a null tag.
     */
    @OnClick(R.id.game_adw_image)
    void openAdw() {
        new GameAdwDialog().show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.puzzle_town_image)
    void openPuzzleTown() {
        new PuzzleTownAdwDialog().show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tracer_adw_image)
    void openTrackerAdw() {
        new GameTracerAdwDialog().show(getSupportFragmentManager(), null);
    }

    Fragment fragment;

    protected abstract Fragment createFragment();

    UpdateTaskPreferences updTask;

    /**
     * setTheme runs before setContentView so the inflated layout uses AppTheme; ButterKnife.bind
     * must follow setContentView, or the required-view lookups fail.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_fragment);

        ButterKnife.bind(this);
        context = this;
        // Needs trackerBtn, so it must stay after ButterKnife.bind.
        checkLocate();

        // Runs on every creation, including recreation after rotation; the identical PendingIntent
        // makes this replace the pending reminder rather than add one.
        TaskService.setServiceAlarm(getApplicationContext());
        appPref = new AppPreferences(this);

        // When getCreateUser is true, a new non-premium User is inserted.
        if (appPref.getCreateUser()) {
            User user = new User();
            user.setPremium(false);
            UserManager.get(this).addUser(user);
        }

        // If getTips is true, the task list is shown; otherwise the tips fragment is shown with
        // the menu, video and settings controls hidden.
        if (appPref.getTips()) {
            fragment = new TaskListFragment();

            if (appPref.isShowDialog()) {
                String language = Locale.getDefault().getLanguage();
                // Russian and Ukrainian locales get the puzzle town dialog; all others get the
                // game dialog.
                if (language.equals("ru") || language.equals("uk")) {
                    openPuzzleTown();

                } else {
                    openAdw();
                }
            }

        } else {
            mainMenu.setVisibility(View.GONE);
            startVideo.setVisibility(View.GONE);
            settings.setVisibility(View.GONE);
            fragment = new AddCoinTipsFragment();
        }

        // After recreation the FragmentManager restores the earlier fragment, so adding again
        // would stack a duplicate; fragment is assigned but left unused in that case.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, not only once per creation.
        updTask = new UpdateTaskPreferences(getApplicationContext());
        updTask.updateTask();
    }

}
