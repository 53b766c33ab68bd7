/*
 * Shows an offer dialog for another app with two buttons. The positive one opens that app's store
 * page through a market URI. The negative one calls setHideDialog on AppPreferences and then
 * cancels the dialog.
 */
package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.preferences.AppPreferences;

public class GameAdwDialog extends DialogFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    View convertView = View.inflate(getContext(), R.layout.dialog_fragment_game_adw, null);
    // Declared final because the negative button's anonymous listener captures it.
    final AppPreferences appPreferences = new AppPreferences(getContext());
    builder.setView(convertView);
    builder.setPositiveButton(getString(R.string.btn_link_to_game), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW on a market URI lets whichever installed store app handles it open the page.
        // The AlertDialog closes after the tap either way.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://details?id=morning.power.club.morningpower"));
        try {
          startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          // No app store is installed; the offer just closes.
        }
      }
    });
    builder.setNegativeButton(R.string.btn_not_show_dialog_to_game, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Runs before cancel, so the choice is stored even though the dialog then closes.
        appPreferences.setHideDialog();
        dialog.cancel();
      }
    });
    final AlertDialog d = builder.create();
    d.show();
    return d;
  }
}
