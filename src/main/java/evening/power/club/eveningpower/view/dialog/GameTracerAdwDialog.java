/*
 * Shows an offer dialog, built on the tracker layout, for another app. The positive button sends a
 * view intent for that app's market URI. The negative button calls setHideDialog on AppPreferences
 * and then cancels.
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

public class GameTracerAdwDialog extends DialogFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    View convertView = View.inflate(getContext(), R.layout.dialog_tracker_adw, null);
    // Final so that the anonymous negative-button listener below can use it.
    final AppPreferences appPreferences = new AppPreferences(getContext());
    builder.setView(convertView);
    builder.setPositiveButton(getString(R.string.btn_link_to_game), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // The intent names no handler, so any app registered for market URIs can open it. If none
        // is installed, the catch below swallows the failure.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        goToMarket.setData(Uri.parse("market://details?id=app.icsus.day.tracker"));
        try {
          startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          // No app store is installed; the offer just closes.
        }
      }
    });
    builder.setNegativeButton(R.string.btn_not_show_dialog_to_game, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Runs before cancel, so the choice is recorded even though the dialog closes right after.
        appPreferences.setHideDialog();
        dialog.cancel();
      }
    });
    final AlertDialog d = builder.create();
    d.show();
    return d;
  }
}
