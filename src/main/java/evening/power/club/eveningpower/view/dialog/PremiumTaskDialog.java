/*
 * Shows the premium layout with a close button and a buy button. The buy button's tap is wired in
 * onResume; it only changes the button's text and keeps the dialog open.
 */
package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import evening.power.club.eveningpower.R;

public class PremiumTaskDialog extends DialogFragment {

  private final String PRODUCT_ID = "premium_upd";

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Inflated with a null parent because the dialog supplies its own container.
    builder.setView(getActivity().getLayoutInflater()
        .inflate(R.layout.dialog_fragment_premium, null));
    builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    final AlertDialog d = builder.create();
    // Added after create with no listener, so onResume can set its click handling once the button
    // exists.
    d.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.buy_premium), (DialogInterface.OnClickListener) null);
    d.show();
    return d;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // By onResume the dialog has been shown, so getButton returns the button instead of null.
    final AlertDialog d = (AlertDialog) getDialog();
    final Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
    // Setting the View listener directly replaces the AlertDialog's own handler, which would
    // otherwise dismiss the dialog after the tap.
    positiveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positiveButton.setText(R.string.premium_chenge_btn);
      }
    });
  }

  public void onBillingInitialized() {
  }

  public void onBillingError(int errorCode, @Nullable Throwable error) {
  }

  public void onPurchaseHistoryRestored() {
  }
}
