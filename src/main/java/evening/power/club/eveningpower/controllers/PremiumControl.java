/*
 * Checks the stored user's premium flag and, for users without premium, shows the premium dialog
 * from a fragment.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.support.v4.app.Fragment;

import evening.power.club.eveningpower.controllers.dbmanager.UserManager;
import evening.power.club.eveningpower.model.User;
import evening.power.club.eveningpower.view.dialog.PremiumDialog;

public class PremiumControl {
    private Context context;

    Fragment fragment;
    private User user;

    public PremiumControl(Context context) {
        this.context = context;
    }
    public PremiumControl(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public boolean isPremium(){
        // Reads the user afresh on each call, so a recent change is seen.
        user = UserManager.get(context).getUser();
        return user.isPremium();
    }

    /**
     * Needs the two-argument constructor, because for a user without premium this reads fragment
     * and its activity.
     */
    public void showDialog(String text){
        if (!isPremium()){
            PremiumDialog.newInstance(fragment.getFragmentManager(), text).show(fragment.getActivity().getSupportFragmentManager(), null);
        }
    }
}
