package evening.power.club.eveningpower.animation;

import android.view.View;
import android.view.animation.AnimationUtils;

import evening.power.club.eveningpower.R;

public class Animation  {
   /**
    * Only firstView is animated; secondView just supplies the Context used to load the animations.
    * The fade-in starts once the fade-out has run.
    */
   public static void fadeAnimation(final View firstView, final View secondView){
        android.view.animation.Animation fadeOut = AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_out);
        firstView.startAnimation(fadeOut);
        firstView.postDelayed(new Runnable() {
            @Override
            public void run() {
                firstView.startAnimation(AnimationUtils.loadAnimation(secondView.getContext(), R.anim.fade_in));
            }
        }, fadeOut.getDuration());
    }

    /**
     * Makes the view visible before starting the fade, so the fade-in is actually seen.
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
    }
}
