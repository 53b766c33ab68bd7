/*
 * Inflates the coin tip layout, binds its views with ButterKnife and fills the tip text from
 * markup in a string resource. A tap on the include view swaps this fragment for the next tip in
 * the same container.
 */
package evening.power.club.eveningpower.view.tips;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;

/**
 * First tip screen: where the coins show and how they are earned. The include view moves on to
 * TaskVIewTipFragment.
 */
public class AddCoinTipsFragment extends Fragment {

    @BindView(R.id.tips_text)
    TextView text;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tips_add_coin, container, false);
        // Binding has to come before the text is set, because ButterKnife fills the text field and
        // it is null until then.
        ButterKnife.bind(this, view);
        // Html.fromHtml turns the resource's markup tags into styled text.
        text.setText(Html.fromHtml(getString(R.string.coin_tip_text)));

        return view;
    }

    @OnClick(R.id.include)
    void onNextClick() {
        // The replace is not added to the back stack, so Back does not return to this tip.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container, new TaskVIewTipFragment()).commit();
    }
}
