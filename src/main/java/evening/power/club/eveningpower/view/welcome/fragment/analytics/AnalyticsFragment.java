/*
 * Switches the child page inside fragment_container_one between the time, transactions and summary
 * charts, using three LinearLayout tabs. Each click handler fades its tab, replaces the child
 * page, and then calls onClickBtn. onClickBtn dims and disables the chosen tab and restores the
 * other two. The selected tab is tracked only through each view's alpha and enabled flag, where an
 * alpha of 0.5 marks the selected one. onCreateView binds the tab fields before it reads them,
 * then either adds the default TimeFragment or reselects the tab that matches a child page that
 * already exists.
 */
package evening.power.club.eveningpower.view.welcome.fragment.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evening.power.club.eveningpower.R;
import evening.power.club.eveningpower.animation.Animation;

public class AnalyticsFragment extends Fragment {

    @BindView(R.id.time_btn)
    LinearLayout time;

    @BindView(R.id.transactions_btn)
    LinearLayout transactions;

    @BindView(R.id.summary_btn)
    LinearLayout summary;

    /**
     * Restores the unpressed views first and only then dims and disables pressedButton. Because of
     * this order, exactly one tab ends up disabled. The 0.5f alpha is the marker that setEnabled
     * later looks for.
     */
    private void manageButton(LinearLayout pressedButton, View... unpressedButtons) {
        for (View btn : unpressedButtons) {
            setEnabled(btn);
        }

        pressedButton.setAlpha(0.5f);
        pressedButton.setEnabled(false);
    }

    /**
     * Matches by reference against the bound fields. Each branch passes the two tabs that were not
     * clicked, so the previously selected one is re-enabled whichever it was.
     */
    private void onClickBtn(LinearLayout button) {
        if (button == time)
            manageButton(time, transactions, summary);
        else if (button == transactions)
            manageButton(transactions, time, summary);
        else if (button == summary)
            manageButton(summary, transactions, time);
        else {
            setEnabled(time);
            setEnabled(transactions);
            setEnabled(summary);
        }
    }

    /**
     * Acts only on views that manageButton dimmed. 0.5f is exactly representable as a float, so
     * the comparison with the double 0.5 holds for those views, and any other alpha is left alone.
     */
    private void setEnabled(View view) {
        if (view.getAlpha() == 0.5) {
            view.setAlpha(1f);
            view.setEnabled(true);
        }
    }

    /**
     * A disabled view receives no clicks, so these handlers run only for a tab that is not
     * currently selected. Replacing the page before updating the tabs means the dimmed tab always
     * matches the page being shown.
     */
    @OnClick(R.id.transactions_btn)
    void onClickTransactions(View view) {
        Animation.fadeAnimation(view, view);

        openFragment(new TransactionsFragment());

        onClickBtn(transactions);
    }

    @OnClick(R.id.summary_btn)
    void onClickSummary(View view) {
        Animation.fadeAnimation(view, view);

        openFragment(new SummaryFragment());

        onClickBtn(summary);
    }

    @OnClick(R.id.time_btn)
    void onClickTime(View view) {
        Animation.fadeAnimation(view, view);

        openFragment(new TimeFragment());

        onClickBtn(time);
    }

    /**
     * Uses replace, so the current child page is removed. Nothing is added to the back stack, so
     * pressing Back does not step through earlier tabs.
     */
    private void openFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container_one, fragment).commit();
    }

    /**
     * Uses add rather than replace, and is called only when the container has no page yet, on
     * first creation.
     */
    private void startFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container_one, fragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analytics, container, false);

        // Binding has to happen before onClickBtn below, because onClickBtn compares against and
        // changes the time, transactions and summary fields.
        ButterKnife.bind(this, view);

        // Time is the default page, so its tab starts disabled. A page the child manager kept or
        // restored is shown again instead, with its own tab disabled.
        Fragment page = getChildFragmentManager().findFragmentById(R.id.fragment_container_one);
        if (page == null) {
            startFragment(new TimeFragment());
            onClickBtn(time);
        } else {
            onClickBtn(page instanceof TransactionsFragment ? transactions
                    : page instanceof SummaryFragment ? summary : time);
        }
        return view;
    }
}
