/*
 * Shows a congratulation dialog with a medal image and a coin reward count, which newInstance
 * stores on the retained fragment. onCreateDialog inflates the layout, binds its views, fills them
 * from the stored fields and adds a done button that cancels the dialog. onDestroyView keeps the
 * retained dialog from being dismissed when its old window goes away.
 */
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

public class CongratulationsProgress extends DialogFragment {

    /**
     * The arguments are kept in fields only; the instance is retained, so a rotation keeps them.
     */
    public static CongratulationsProgress newInstance(Drawable drawable, int reward) {
        CongratulationsProgress fragment = new CongratulationsProgress();
        fragment.drawable = drawable;
        fragment.reward = reward;
        fragment.setRetainInstance(true);
        return fragment;
    }

    @BindView(R.id.medal_image)
    ImageView image;
    @BindView(R.id.reward_coin)
    TextView rewardText;

    private Drawable drawable;
    private int reward;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View convertView = View.inflate(getContext(), R.layout.dialog_fragment_congratulations, null);
        builder.setView(convertView);
        // Binding has to come before the image and reward views are used below. Each call inflates
        // fresh views, so after a rotation the retained fields point at the new layout.
        ButterKnife.bind(this, convertView);
        builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        image.setImageDrawable(drawable);
        // setText with a bare int would be read as a string resource id, so the count is first
        // turned into text; a reward of 50 shows as "50".
        rewardText.setText(String.valueOf(reward));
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
