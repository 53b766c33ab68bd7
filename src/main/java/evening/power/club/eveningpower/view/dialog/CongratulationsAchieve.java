package evening.power.club.eveningpower.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.controllers.transaction.TaskTransaction;

import java.util.Objects;

/**
 * Dialog for an unlocked achievement. It shows the given image, the coin reward and a prefixed
 * title, and also refreshes the coin counter in the hosting activity.
 */
public class CongratulationsAchieve extends DialogFragment {

    /**
     * The values live only in fields, not in the arguments Bundle; the instance is retained, so a
     * rotation keeps them.
     */
    public static CongratulationsAchieve newInstance(Drawable drawable, int reward, String title) {
        CongratulationsAchieve fragment = new CongratulationsAchieve();
        fragment.drawable = drawable;
        fragment.reward = reward;
        fragment.titleText = title;
        fragment.setRetainInstance(true);
        return fragment;
    }

    @BindView(R.id.achieve_image)
    ImageView image;
    @BindView(R.id.reward_coin)
    TextView rewardText;
    @BindView(R.id.title_achieve)
    TextView title;

    private Drawable drawable;
    private int reward;
    private String titleText;
    TextView coinCount;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View convertView = View.inflate(getContext(), R.layout.dialog_fragment_achieve_congrat, null);
        // Looks up coin_count in the activity's layout, not the dialog's. requireNonNull throws if
        // the fragment is not attached.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        TaskTransaction taskTransaction = new TaskTransaction(getContext());
        coinCount.setText(taskTransaction.getCoin());
        builder.setView(convertView);
        // Must run after inflation and before image, rewardText and title are used below, since
        // they stay null until bound.
        ButterKnife.bind(this, convertView);
        builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        image.setImageDrawable(drawable);
        rewardText.setText(String.valueOf(reward));
        // The field is left as given, so a dialog made again after a rotation gets one prefix.
        title.setText(this.getString(R.string.title_text_achieve) + " " + titleText);

        return builder.create();
    }

    /**
     * The retained dialog is made again after a rotation, so closing the old window must not
     * remove it.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
