/*
 * Builds a short Snackbar whose message has a congratulation icon on its left, padded from the
 * text.
 */
package evening.power.club.eveningpower.controllers;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import evening.power.club.eveningpower.R;

    public class SnackBarManager {
        public static Snackbar setCongratulation(String text, View view, Context context){

           Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);

            // snackbar_text is the id of the message TextView inside the Snackbar layout.
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setCompoundDrawablePadding(context.getResources().getDimensionPixelOffset(R.dimen.snackbar_icon_padding));
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_congrat, 0, 0, 0);

            // Returned without show, so the caller decides when to display it.
            return snackbar;

        }


}
