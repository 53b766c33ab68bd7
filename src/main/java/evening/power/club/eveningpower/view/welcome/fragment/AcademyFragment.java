/*
 * Shows a menu of two tappable blocks. Each block fades the tapped view and then replaces the
 * activity's fragment container with a new CouchFragment or StudyFragment. ButterKnife binds the
 * premium icon and both click handlers in onCreateView. The icon is hidden when the stored user is
 * premium. The Unbinder kept from that binding is released in onDestroyView, so the bound fields
 * are valid only between those two callbacks.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;
import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.view.welcome.fragment.couch.CouchFragment;

public class AcademyFragment extends Fragment {


    /**
     * Visible only for non-premium users; set once per view creation in onCreateView.
     */
    @BindView(R.id.icon_prem_couching)
    ImageView icPremium;

    private Unbinder unbinder;

    public AcademyFragment() {
    }


    /**
     * Reads the premium flag of the user that UserManager loads for the host activity, so it needs
     * the fragment to be attached.
     */
    private boolean getPremium() {
        return UserManager.get(getActivity()).getUser().isPremium();
    }

    /**
     * Pops the whole back stack first, because a null name with POP_BACK_STACK_INCLUSIVE removes
     * every entry. It then replaces the container and records this one transaction, so opening
     * several screens in turn leaves only the latest on the stack.
     */
    private void startFragment(Fragment fragment) {
        getActivity().getSupportFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @OnClick({R.id.couching_layout})
    void onClickCouching(View view) {
        Animation.fadeAnimation(view, view);
        startFragment(new CouchFragment());
    }

    @OnClick(R.id.study_layout)
    void onClickStudy(View view) {
        Animation.fadeAnimation(view, view);
        startFragment(new StudyFragment());


    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_academy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A premium user gets GONE, which also frees the icon's layout space; anyone else gets
        // VISIBLE.
        icPremium.setVisibility(getPremium() ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * The fragment stays on the back stack after its view goes, so it lets go of the old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
