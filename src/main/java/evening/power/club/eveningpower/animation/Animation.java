package evening.power.club.eveningpower.animation;

import android.view.View;
import android.view.animation.AnimationUtils;

import evening.power.club.eveningpower.R;

public class Animation  {
   /**
    * Only firstView is animated; secondView just supplies the Context used to load the animations.
    */
   public static void fadeAnimation(View firstView, View secondView){
        firstView.startAnimation(AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_out));
        firstView.startAnimation(AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_in));
    }

    /**
     * Makes the view visible before starting the fade, so the fade-in is actually seen.
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
    }
}
