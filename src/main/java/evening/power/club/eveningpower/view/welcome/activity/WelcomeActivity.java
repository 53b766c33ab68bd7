/*
 * Hub screen that hosts one fragment at a time, starting with the WelcomeFragment returned by
 * createFragment, beside a set of navigation buttons. Each button opens its fragment through
 * openFragment, which empties the back stack first so screens never pile up. Each time a fragment
 * attaches, onAttachFragment refreshes the coin count from UserManager. It also greys out and
 * disables the button for that fragment and restores the others. An alpha of 0.5 is the shared
 * marker: manageButton sets it and setEnabled checks for it. Tapping start_video shows a
 * NoCoinDialog.
 */
package evening.power.club.eveningpower.view.welcome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.view.SingleFragmentActivity;
import evening.power.club.eveningpower.view.dialog.NoCoinDialog;
import evening.power.club.eveningpower.view.welcome.fragment.AcademyFragment;
import evening.power.club.eveningpower.view.welcome.fragment.ResultsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.SettingsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.TaskListFragment;
import evening.power.club.eveningpower.view.welcome.fragment.UnlocksFragment;
import evening.power.club.eveningpower.view.welcome.fragment.WelcomeFragment;

public class WelcomeActivity extends SingleFragmentActivity {
    DialogFragment dialog;

    @BindView(R.id.coin_count)
    TextView coinCount;
    @BindView(R.id.start_welcome)
    LinearLayout startWelcome;
    @BindView(R.id.study_btn)
    LinearLayout study;
    @BindView(R.id.tasks_btn)
    LinearLayout tasks;
    @BindView(R.id.unlocks_btn)
    LinearLayout unlocks;
    @BindView(R.id.results_btn)
    LinearLayout results;
    @BindView(R.id.start_video)
    ImageView startView;
    @BindView(R.id.game_adw_image)
    ImageView gameAdw;
    @BindView(R.id.settings_layout)
    LinearLayout settings;

    /**
     * Builds an explicit intent for starting this activity from any context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, WelcomeActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return new WelcomeFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind(this) searches the activity's window, so the layout must already be in
        // place.
        ButterKnife.bind(this);
        boolean isPremium = UserManager.get(this).getUser().isPremium();
        iconPremium(isPremium);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // If any bound view or the user is still null at this point, the NullPointerException
        // lands in the catch below.
        try {
            iconPremium(getPremium());
            setCoinCount();

            if (fragment instanceof WelcomeFragment) {
                // For example, when WelcomeFragment attaches, startWelcome drops to alpha 0.5 and
                // is disabled, and every other button that was greyed returns to alpha 1 and is
                // enabled.
                manageButton(startWelcome, tasks, unlocks, results, study, settings);
            } else if (fragment instanceof TaskListFragment) {
                manageButton(tasks, startWelcome, unlocks, results, study, settings);
            } else if (fragment instanceof UnlocksFragment) {
                manageButton(unlocks, startWelcome, tasks, results, study, settings);
            } else if (fragment instanceof ResultsFragment) {
                manageButton(results, startWelcome, tasks, unlocks, study, settings);
            } else if (fragment instanceof AcademyFragment) {
                manageButton(study, startWelcome, tasks, results, unlocks, settings);
            } else if (fragment instanceof SettingsFragment) {
                manageButton(settings, study, startWelcome, tasks, results, unlocks);
            } else {
                // Any other fragment type leaves no button greyed: each one is restored.
                setEnabled(startWelcome);
                setEnabled(tasks);
                setEnabled(unlocks);
                setEnabled(results);
                setEnabled(study);
                setEnabled(settings);
            }
        } catch (NullPointerException e) {
            // The activity relaunches itself and finishes instead of crashing.
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.settings_image)
    void openSettings() {
        // Opened from the settings icon, without the fade animation used by the other buttons.
        openFragment(new SettingsFragment());
    }

    @OnClick(R.id.study_btn)
    void openStudy(View v) {
        Animation.fadeAnimation(v, v);
        openFragment(new AcademyFragment());
    }

    @OnClick(R.id.start_welcome)
    void openStart(View v) {
        Animation.fadeAnimation(v, v);
        openFragment(new WelcomeFragment());
    }

    @OnClick(R.id.tasks_btn)
    void openTasks(View v) {
        Animation.fadeAnimation(v, v);
        openFragment(new TaskListFragment());
    }

    @OnClick(R.id.unlocks_btn)
    void openUnlocks(View v) {
        Animation.fadeAnimation(v, v);
        openFragment(new UnlocksFragment());
    }

    @OnClick(R.id.results_btn)
    void openResults(View v) {
        Animation.fadeAnimation(v, v);
        openFragment(new ResultsFragment());
    }

    @OnClick(R.id.start_video)
    void startVideo() {
        new NoCoinDialog().show(getSupportFragmentManager(), null);
    }

    private void openFragment(Fragment fragment) {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The replacement is not added to the back stack, so pressing back leaves the activity
        // instead of returning to the previous tab.
        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, fragment).commit();
    }

    private boolean getPremium() {
        return UserManager.get(this).getUser().isPremium();
    }

    private void iconPremium(boolean premium) {
    }

    private void setCoinCount() {
        User user = UserManager.get(this).getUser();
        // Passing text rather than a number keeps setText from reading an int as a string-resource
        // id.
        coinCount.setText(String.valueOf(user.getCash()));
    }

    /**
     * Restores every view in views, then greys out and disables button. The selected button is
     * never in views, so restoring the others cannot undo it.
     */
    private void manageButton(LinearLayout button, View... views) {

        for (View view : views) {
            setEnabled(view);
        }
        button.setAlpha(0.5f);
        button.setEnabled(false);
    }

    private void setEnabled(View v) {
        // 0.5 is exactly representable as a float, so this equality matches views that were set to
        // 0.5f. Views at any other alpha keep their alpha and enabled state unchanged.
        if (v.getAlpha() == 0.5) {
            v.setAlpha(1);
            v.setEnabled(true);
        }
    }
}
