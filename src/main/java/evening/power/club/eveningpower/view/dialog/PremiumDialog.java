package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;

/**
 * Premium offer dialog with a caller-supplied message. The buy button's handler is attached in
 * onResume, not through the builder.
 */
public class PremiumDialog extends DialogFragment {

    FragmentManager manager;
    String text;

    /**
     * Both values sit only in fields, so a system-recreated instance has a null manager and text;
     * onDetach then takes its own manager.
     */
    public static PremiumDialog newInstance(FragmentManager manager, String text) {
        PremiumDialog dialogFragment = new PremiumDialog();
        dialogFragment.manager = manager;
        dialogFragment.text = text;
        return dialogFragment;
    }

    private final String PRODUCT_ID = "premium_upd";
    @BindView(R.id.msg_text)
    TextView msgText;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View convertView = View.inflate(getContext(), R.layout.dialog_fragment_premium, null);
        builder.setView(convertView);
        ButterKnife.bind(this, convertView);
        // A null text leaves the message empty.
        msgText.setText(text);
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        final AlertDialog d = builder.create();
        // Added after create() with a null listener. Its real click handler is installed in
        // onResume.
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
    public void onDetach() {
        // A dialog the system made again has no manager given; it lives in the same one as the
        // screen that opened it.
        if (manager == null) {
            manager = getFragmentManager();
        }
        // Runs on every detach, however the dialog was closed, so the manager's top back stack
        // entry is popped, unless the activity is going away and will show the dialog again.
        if (!manager.isStateSaved()) {
            manager.popBackStack();
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is non-null here because onCreateDialog has run, and the buttons exist because
        // d.show() was called there.
        final AlertDialog d = (AlertDialog) getDialog();
        final Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
        // Replacing the Button's own listener bypasses AlertDialog's handler, so a click keeps the
        // dialog open and only changes the label.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positiveButton.setText(R.string.premium_chenge_btn);
            }
        });
    }

    /**
     * These billing callbacks only write a debug log.
     */
    public void onBillingInitialized() {
        Log.d("myLog", "onBillingInitialized");
    }

    public void onBillingError(int errorCode, @Nullable Throwable error) {
        Log.d("myLog", "onBillingError");
    }

    public void onPurchaseHistoryRestored() {
        Log.d("myLog", "onPurchaseHistoryRestored");
    }
}
