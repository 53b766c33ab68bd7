/*
 * Shows the welcome screen and makes the hosting activity's start panel, main menu, video button
 * and settings button visible. When the stored user is premium and the premium-update preference
 * is set, it also opens a PremiumUpdateDialog before the view is returned.
 */
package evening.power.club.eveningpower.view.welcome.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.preferences.AppPreferences;
import evening.power.club.eveningpower.view.dialog.PremiumUpdateDialog;

import java.util.Objects;

public class WelcomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ButterKnife.bind(this, view);

        // The menu, video, settings and start panel belong to the activity layout, so they are
        // found through the activity; requireNonNull throws at once if the fragment is detached.
        FragmentActivity activity = Objects.requireNonNull(getActivity());

        ConstraintLayout menu = activity.findViewById(R.id.main_menu);
        ImageView video = activity.findViewById(R.id.start_video);
        ImageView settings = activity.findViewById(R.id.settings_image);
        LinearLayout startWelcome = activity.findViewById(R.id.start_welcome);
        startWelcome.setVisibility(View.VISIBLE);

        User user = UserManager.get(getActivity()).getUser();
        AppPreferences appPreferences = new AppPreferences(getContext());
        // Both conditions must hold: a premium user with the preference unset sees no dialog.
        if(user.isPremium() && appPreferences.getPremiumUpdate()) {
            isPremiumUser();
        }

        menu.setVisibility(View.VISIBLE);
        video.setVisibility(View.VISIBLE);
        settings.setVisibility(View.VISIBLE);

        return view;
    }

    //Show dialog if user now is premium
    private void isPremiumUser() {
        PremiumUpdateDialog premiumUpdateDialog = new PremiumUpdateDialog();
        // Shown through the activity's support fragment manager with no tag, so it is tied to the
        // activity rather than this fragment.
        premiumUpdateDialog.show(getActivity().getSupportFragmentManager(), null);
    }
}
