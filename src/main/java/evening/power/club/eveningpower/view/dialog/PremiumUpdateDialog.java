package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.UpdatePremium;
import evening.power.club.eveningpower.preferences.AppPreferences;

/**
 * Shown once to a premium user: runs UpdatePremium on its progress bar and title, then clears the
 * update flag. There is no promo service, so any entered promo code is refused.
 */
public class PremiumUpdateDialog extends DialogFragment {

  @BindView(R.id.progress_update)
  ProgressBar progressUpdate;
  @BindView(R.id.title_update)
  TextView title;
  @BindView(R.id.promo_code_et)
  EditText promoCode;

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View convertView = View.inflate(getContext(), R.layout.dialog_premium_update, null);
    builder.setView(convertView);
    ButterKnife.bind(this, convertView);
    // The activity is passed because Premium.update casts its context to FragmentActivity.
    new UpdatePremium(getActivity(), progressUpdate, title).startUpdate();
    new AppPreferences(getContext()).setPremiumUpdateDone();
    builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    return builder.create();
  }

  @OnClick(R.id.send_promo_code)
  void onClickPromoSend() {
    if (promoCode.getText().toString().trim().isEmpty()) {
      promoCode.setError(getString(R.string.promo_code_empty));
    } else {
      promoCode.setError(getString(R.string.promo_code_refused));
    }
  }
}
