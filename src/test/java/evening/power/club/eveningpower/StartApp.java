package evening.power.club.eveningpower;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import evening.power.club.eveningpower.view.welcome.activity.WelcomeActivity;

import org.junit.Test;

/**
 * The app's start in its host: launches WelcomeActivity on a fresh install and prints what the
 * screen shows. Left out of the test run; README says how to start it.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        WelcomeActivity activity = launch().get();
        System.out.println("Screen: " + current(activity).getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + name + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
