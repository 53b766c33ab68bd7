/*
 * Builds a plain alert dialog from string resources, with one fixed message and one positive
 * button; it holds no state and reads no arguments.
 */
package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import evening.power.club.eveningpower.R;

/**
 * Confirms that the coins of a watched rewarded video were credited, with a single Done button.
 */
public class GetRewardDialog extends DialogFragment {

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(R.string.text_get_reward);
    // The button only cancels the dialog and reports nothing back, so any work tied to the reward
    // has to happen outside this fragment.
    builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    return builder.create();
  }
}
