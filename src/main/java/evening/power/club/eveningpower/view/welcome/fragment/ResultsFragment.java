/*
 * Shows a hub of four tappable blocks: achievements, analytics, endurance and progress. Each click
 * fades the tapped view and then calls openFragment with a new instance of the matching screen.
 * openFragment clears the back stack before replacing the container, so only the newest screen
 * opened from here stays on the stack. No view fields are bound; ButterKnife only attaches the
 * click handlers.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.view.welcome.fragment.analytics.AnalyticsFragment;
import evening.power.club.eveningpower.view.welcome.fragment.endurance.EnduranceFragment;
import evening.power.club.eveningpower.view.welcome.fragment.results.ProgressFragment;

public class ResultsFragment extends Fragment {


    /**
     * Same flow as the academy screen: the full back stack is popped, then one replacement is
     * committed and recorded. Calling addToBackStack before replace is fine, because the
     * transaction is applied as a whole at commit.
     */
    private void openFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .addToBackStack(null)
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @OnClick(R.id.achievements_block)
    void onCLickAchievements(View view) {
        Animation.fadeAnimation(view, view);
        // The handler name keeps its capital L because the binding class calls it by that exact
        // name.
        openFragment(new AchieveFragment());
    }

    @OnClick(R.id.analytics_block)
    void onClickAnalytics(View view) {
        Animation.fadeAnimation(view, view);
        openFragment(new AnalyticsFragment());
    }

    @OnClick(R.id.endurance_block)
    void onClickEndurance(View view) {
        Animation.fadeAnimation(view, view);
        openFragment(new EnduranceFragment());
    }

    @OnClick(R.id.progress_block)
    void onClickProgress(View view) {
        Animation.fadeAnimation(view, view);
        openFragment(new ProgressFragment());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
